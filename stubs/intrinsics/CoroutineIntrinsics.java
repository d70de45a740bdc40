// Stands in for minified coroutine start helpers: a block's first continuation, and intercepting it.
package intrinsics;

import contexts.Continuation;
import contexts.Interceptor;
import contexts.TaskContext;
import coroutines.Scope;
import functions.CoroutineBlock;
import support.Failures;

public final class CoroutineIntrinsics {

    /**
     * A continuation that, when resumed, runs the block with the receiver and completes
     * completion with the block's result or failure (unless the block suspended).
     */
    public static Continuation createCoroutineUnintercepted(final CoroutineBlock block, final Scope receiver,
            final Continuation completion) {
        return new Continuation() {
            @Override
            public TaskContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (Failures.exceptionOf(result) != null) {
                    completion.resumeWith(result);
                    return;
                }
                Object outcome;
                try {
                    outcome = block.invoke(receiver, completion);
                } catch (Throwable th) {
                    outcome = Failures.create(th);
                }
                if (outcome != SuspendMarkers.COROUTINE_SUSPENDED) {
                    completion.resumeWith(outcome);
                }
            }
        };
    }

    /**
     * The continuation wrapped by its context's interceptor, or itself when there is none.
     */
    public static Continuation intercepted(Continuation continuation) {
        Interceptor interceptor = (Interceptor) continuation.getContext().get(Interceptor.Key.instance);
        return interceptor == null ? continuation : interceptor.intercept(continuation);
    }
}
