// Stand-in for the vision frame of Google Play services (not served): the image a detector reads,
// as a bitmap or an image buffer, with its size, format and rotation.
package visionframe;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class VisionFrame {
    /** Size, format and rotation (quarter turns) of a frame. */
    public static class Metadata {
        public int width;
        public int height;
        public int format;
        public int rotation;
    }

    public final Metadata metadata;
    public ByteBuffer imageData;
    public Bitmap bitmap;

    /** A frame with the given metadata, or with empty metadata when null. */
    public VisionFrame(Metadata metadata) {
        this.metadata = metadata != null ? metadata : new Metadata();
    }
}
