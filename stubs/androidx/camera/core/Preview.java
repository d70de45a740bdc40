// Stand-in for CameraX's Preview (androidx.camera.core, not served): sends its surface request to
// the surface provider once both a provider and a camera are there.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.PreviewConfig;

import java.util.concurrent.Executor;

public class Preview extends UseCase {

    /** The default executor of the surface provider: the main thread. */
    public static final Executor DEFAULT_SURFACE_PROVIDER_EXECUTOR =
            command -> new Handler(Looper.getMainLooper()).post(command);

    /** Builder over the options. */
    public static class Builder {
        private final MutableOptionsBundle options;

        public Builder(MutableOptionsBundle options) {
            this.options = options;
        }

        public PreviewConfig getUseCaseConfig() {
            return new PreviewConfig(options);
        }
    }

    /** Takes the preview's surface request: the preview it should show. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Preview request);
    }

    /** The session of the preview's output (camera and resolution), and its builder. */
    public static final class SessionConfig {
        SessionConfig(String cameraId, Size size) {
        }

        public SessionConfig build() {
            return this;
        }
    }

    /** The surface provider and its executor. */
    public SurfaceProvider surfaceProvider;
    public Executor surfaceProviderExecutor;
    /** A surface request is waiting for a provider. */
    public boolean hasUnsentSurfaceRequest;
    /** The current session. */
    public SessionConfig sessionConfig;

    public Preview(PreviewConfig config) {
        currentConfig = config;
    }

    @Override
    public void attach(Camera camera, Size resolution) {
        super.attach(camera, resolution);
        sessionConfig = createPipeline(getCameraId(), (PreviewConfig) currentConfig, resolution).build();
        hasUnsentSurfaceRequest = true;
        if (isReadyToSendSurfaceRequest()) {
            sendSurfaceRequest();
            hasUnsentSurfaceRequest = false;
        }
    }

    /** Whether the request can go out now. */
    public boolean isReadyToSendSurfaceRequest() {
        return surfaceProvider != null && camera != null;
    }

    /** Sends the surface request to the provider on its executor. */
    public void sendSurfaceRequest() {
        SurfaceProvider provider = surfaceProvider;
        surfaceProviderExecutor.execute(() -> provider.onSurfaceRequested(this));
    }

    public SessionConfig createPipeline(String cameraId, PreviewConfig config, Size size) {
        return new SessionConfig(cameraId, size);
    }

    /** The output was reset: the provider gets the request again. */
    public void notifyReset() {
        if (isReadyToSendSurfaceRequest()) {
            sendSurfaceRequest();
        }
    }
}
