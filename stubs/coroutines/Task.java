// Stands in for a coroutine library's job: a launched coroutine seen from outside.
package coroutines;

public interface Task {
    boolean isCompleted();

    /**
     * The failure the task completed with, or null.
     */
    Throwable getFailure();
}
