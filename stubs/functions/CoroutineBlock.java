// Stands in for a coroutine library's suspending block: a function of its scope and continuation.
package functions;

import contexts.Continuation;
import coroutines.Scope;

@FunctionalInterface
public interface CoroutineBlock {

    /**
     * Runs the block; returns its result, or SuspendMarkers.COROUTINE_SUSPENDED when it will
     * resume the continuation later.
     */
    Object invoke(Scope scope, Continuation continuation);
}
