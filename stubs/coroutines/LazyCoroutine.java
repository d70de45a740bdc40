// Stands in for a coroutine library's lazy coroutine: its block runs only once started, and
// nothing starts it.
package coroutines;

import contexts.TaskContext;
import functions.CoroutineBlock;

public class LazyCoroutine extends StandaloneTask {

    public LazyCoroutine(TaskContext context, CoroutineBlock block) {
        super(context, false);
    }
}
