// Stands in for a coroutine library's thread-context support: the context a thread runs a task in.
package dispatch;

import contexts.TaskContext;

public final class ThreadContextSupport {
    private static final ThreadLocal<TaskContext> CURRENT = new ThreadLocal<>();

    /**
     * Makes context the calling thread's current one; returns the state to restore.
     */
    public static Object update(TaskContext context, Object countOrElement) {
        TaskContext previous = CURRENT.get();
        CURRENT.set(context);
        return previous;
    }

    public static void restore(TaskContext context, Object oldState) {
        CURRENT.set((TaskContext) oldState);
    }
}
