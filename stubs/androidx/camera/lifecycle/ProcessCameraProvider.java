// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served): the device's one camera (back lens).
// A run gives the camera its frames through deliverFrame.
package androidx.camera.lifecycle;

import android.content.Context;
import android.media.Image;

import java.nio.ByteBuffer;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.Threads;

public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The device's camera. */
    public final Camera camera = new Camera();

    /** The process's provider. */
    public static ProcessCameraProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** Binds the use cases to the camera the selector picks. */
    public Camera bindToLifecycle(Object owner, CameraSelector selector, UseCase... useCases) {
        Threads.checkMainThread();
        if (!selector.accepts(camera.lensFacing)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            camera.bind(useCase);
        }
        return camera;
    }

    /** Unbinds all use cases. */
    public void unbindAll() {
        Threads.checkMainThread();
        camera.unbindAll();
    }

    /**
     * The camera takes a frame: a JPEG (format 256, one plane holding the file) or a YUV_420_888
     * image (format 35, planes Y, U, V with U and V at half width and height), turned by
     * rotationDegrees from upright. It goes untouched to the bound image analysis; false when no
     * analyzer took it.
     */
    public static boolean deliverFrame(int format, int width, int height, int rotationDegrees, byte[]... planes) {
        return INSTANCE.camera.deliver(new ImageProxy(new FrameImage(format, width, height, planes), rotationDegrees));
    }

    /** A frame's image over the given plane bytes. */
    static final class FrameImage extends Image {
        private final int format;
        private final int width;
        private final int height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();

        FrameImage(int format, int width, int height, byte[][] data) {
            this.format = format;
            this.width = width;
            this.height = height;
            planes = new Plane[data.length];
            for (int i = 0; i < data.length; i++) {
                int rowStride = data.length == 1 ? 0 : i == 0 ? width : (width + 1) / 2;
                planes[i] = new FramePlane(ByteBuffer.wrap(data[i]), rowStride, data.length == 1 ? 0 : 1);
            }
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
