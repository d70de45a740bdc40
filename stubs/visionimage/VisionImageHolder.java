// Stand-in for Firebase ML vision's image (not served): a bitmap or a buffer with its metadata,
// and the detector frame made from it once.
package visionimage;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import visionframe.VisionFrame;

public class VisionImageHolder {
    public Bitmap bitmap;
    public ByteBuffer byteBuffer;
    public VisionImageMetadata metadata;
    /** The frame built from this image, cached by the caller. */
    public VisionFrame frame;

    public VisionImageHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
