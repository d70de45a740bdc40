// Stand-in for CameraX's ImmediateFuture (androidx.camera.core.impl.utils.futures, not served).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;

public final class ImmediateFuture {
    private ImmediateFuture() {
    }

    /** A future that has already failed. */
    public static class ImmediateFailedFuture<V> extends AbstractFuture<V> {
        public ImmediateFailedFuture(Throwable cause) {
            setException(cause);
        }
    }
}
