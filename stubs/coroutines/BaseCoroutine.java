// Stands in for a coroutine library's base coroutine: a task that is its block's continuation.
package coroutines;

import contexts.Continuation;
import contexts.TaskContext;
import support.Failures;

public abstract class BaseCoroutine implements Task, Scope, Continuation {
    public final TaskContext context;
    private volatile boolean completed;
    private volatile Throwable failure;

    protected BaseCoroutine(TaskContext context) {
        this.context = context;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    /**
     * Completes the task with the block's result or failure.
     */
    @Override
    public void resumeWith(Object result) {
        failure = Failures.exceptionOf(result);
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public Throwable getFailure() {
        return failure;
    }
}
