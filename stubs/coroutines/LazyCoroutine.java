// Stands in for a coroutine library's lazy coroutine: its block is dispatched only when started.
package coroutines;

import androidx.appcompat.widget.l_2;
import contexts.TaskContext;
import dispatch.CancellableResume;
import functions.CoroutineBlock;
import lang.UnitValue;

public class LazyCoroutine extends StandaloneTask {
    private final CoroutineBlock block;

    public LazyCoroutine(TaskContext context, CoroutineBlock block) {
        super(context, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        CancellableResume.resume(l_2.b(l_2.a(block, this, this)), UnitValue.INSTANCE, null);
    }
}
