// Stands in for a coroutine library's standalone coroutine: a launched task with no result.
package coroutines;

import contexts.TaskContext;

public class StandaloneTask extends BaseCoroutine {

    /** active tells whether the task runs from the launch; nothing starts one later. */
    public StandaloneTask(TaskContext context, boolean active) {
        super(context);
    }
}
