// Stands in for a coroutine library's job: a launched coroutine seen from outside.
package coroutines;

public interface Task {

    /**
     * Starts a task created without starting; false when it had already started.
     */
    boolean start();

    boolean isCompleted();

    /**
     * The failure the task completed with, or null.
     */
    Throwable getFailure();
}
