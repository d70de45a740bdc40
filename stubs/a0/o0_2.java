// Stand-in for CameraX's Preview (not served): sends its surface request to the surface provider
// once both a provider and a camera are there.
package a0;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

public class o0_2 extends UseCase {

    /** The default executor of the surface provider: the main thread. */
    public static final Executor s = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Builder over the options. */
    public static class b_2 {
        private final androidx.camera.core.impl.MutableOptionsBundle options;

        public b_2(androidx.camera.core.impl.MutableOptionsBundle options) {
            this.options = options;
        }

        public androidx.camera.core.impl.PreviewConfig b() {
            return new androidx.camera.core.impl.PreviewConfig(options);
        }
    }

    /** Takes the preview's surface request: the preview it should show. */
    public interface d_2 {
        void a(o0_2 request);
    }

    /** The session of the preview's output (camera and resolution). */
    public static final class Session {
        Session(String cameraId, Size size) {
        }

        public Session e() {
            return this;
        }
    }

    /** The surface provider and its executor. */
    public d_2 l;
    public Executor m;
    /** A surface request is waiting for a provider. */
    public boolean p;
    /** The current session. */
    public Session k;

    public o0_2(androidx.camera.core.impl.PreviewConfig config) {
        f = config;
    }

    @Override
    public void attach(h_2 camera, Size resolution) {
        super.attach(camera, resolution);
        k = q(b(), (androidx.camera.core.impl.PreviewConfig) f, resolution).e();
        p = true;
        if (r()) {
            s();
            p = false;
        }
    }

    /** Whether the request can go out now. */
    public boolean r() {
        return l != null && camera != null;
    }

    /** Sends the surface request to the provider on its executor. */
    public void s() {
        d_2 provider = l;
        m.execute(() -> provider.a(this));
    }

    public Session q(String cameraId, androidx.camera.core.impl.PreviewConfig config, Size size) {
        return new Session(cameraId, size);
    }

    /** The output was reset: the provider gets the request again. */
    public void h() {
        if (r()) {
            s();
        }
    }
}
