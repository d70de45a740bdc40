// Stands in for a coroutine library's cancellable resumption.
package dispatch;

import contexts.Continuation;

import java.util.function.Consumer;

public final class CancellableResume {

    /**
     * Resumes the continuation with the value. Tasks here cannot be cancelled, so
     * onCancellation is never called.
     */
    public static void resume(Continuation continuation, Object value,
            Consumer<Throwable> onCancellation) {
        continuation.resumeWith(value);
    }
}
