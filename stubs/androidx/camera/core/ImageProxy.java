// Stand-in for CameraX's ImageProxy (androidx.camera.core, not served): one frame from the camera
// and its rotation.
package androidx.camera.core;

import android.media.Image;

public class ImageProxy implements AutoCloseable {
    private final Image image;
    private final ImageInfo info;

    public ImageProxy(Image image, int rotationDegrees) {
        this.image = image;
        this.info = new ImageInfo(rotationDegrees);
    }

    /** The frame's image. */
    public Image getImage() {
        return image;
    }

    public ImageInfo getImageInfo() {
        return info;
    }

    /** Closes the image: the camera may reuse its buffer. */
    @Override
    public void close() {
        image.close();
    }

    /** Facts about the frame. */
    public static final class ImageInfo {
        private final int rotation;

        ImageInfo(int rotation) {
            this.rotation = rotation;
        }

        /** Degrees to turn the frame clockwise to make it upright. */
        public int getRotationDegrees() {
            return rotation;
        }
    }
}
