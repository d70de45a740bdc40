// Stands in for a coroutine library's context scope: a scope made from a context.
package dispatch;

import contexts.TaskContext;
import coroutines.Scope;

public final class ScopeWithContext implements Scope {
    public final TaskContext context;

    public ScopeWithContext(TaskContext context) {
        this.context = context;
    }
}
