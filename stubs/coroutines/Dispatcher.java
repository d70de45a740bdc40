// Stands in for a coroutine library's dispatcher: resumes continuations on an executor.
package coroutines;

import contexts.Continuation;
import contexts.Interceptor;
import contexts.TaskContext;

import java.util.concurrent.Executor;

public class Dispatcher extends TaskContext implements Interceptor {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Object key() {
        return Interceptor.Key.instance;
    }

    /**
     * A continuation whose resumption is handed to the executor.
     */
    @Override
    public Continuation intercept(final Continuation continuation) {
        return new Continuation() {
            @Override
            public TaskContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                executor.execute(() -> continuation.resumeWith(result));
            }
        };
    }
}
