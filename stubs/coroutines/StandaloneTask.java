// Stands in for a coroutine library's standalone coroutine: a launched task with no result.
package coroutines;

import contexts.TaskContext;

public class StandaloneTask extends BaseCoroutine {
    private boolean active;

    public StandaloneTask(TaskContext context, boolean active) {
        super(context);
        this.active = active;
    }

    @Override
    public synchronized boolean start() {
        if (active) {
            return false;
        }
        active = true;
        onStart();
        return true;
    }

    /**
     * Called once when a task created inactive is started.
     */
    protected void onStart() {
    }
}
