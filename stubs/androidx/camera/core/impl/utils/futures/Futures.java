// Stand-in for CameraX's Futures (androidx.camera.core.impl.utils.futures, not served).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class Futures {
    private Futures() {
    }

    /** A future with the input's outcome whose cancelling leaves the input running. */
    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> input) {
        return com.google.common.util.concurrent.Futures.nonCancellationPropagating(input);
    }
}
