// Stands in for a coroutine library's continuation: the rest of a computation, resumed with a result.
package contexts;

public interface Continuation {

    TaskContext getContext();

    /**
     * Resumes with a value, or with a failure made by support.Failures.create.
     */
    void resumeWith(Object result);
}
