// Stand-in for CameraX's ImageProxy (not served): one frame from the camera and its rotation.
package a0;

import android.media.Image;

public class g0_2 implements AutoCloseable {
    private final Image image;
    private final Info info;

    public g0_2(Image image, int rotationDegrees) {
        this.image = image;
        this.info = new Info(rotationDegrees);
    }

    /** The frame's image. */
    public Image F() {
        return image;
    }

    public Info m() {
        return info;
    }

    /** Closes the image: the camera may reuse its buffer. */
    @Override
    public void close() {
        image.close();
    }

    /** Facts about the frame. */
    public static final class Info {
        private final int rotation;

        Info(int rotation) {
            this.rotation = rotation;
        }

        /** Degrees to turn the frame clockwise to make it upright. */
        public int a() {
            return rotation;
        }
    }
}
