// Stands in for a coroutine library's empty context.
package contexts;

import java.util.Collections;

public final class EmptyTaskContext extends TaskContext {
    public static final EmptyTaskContext instance = new EmptyTaskContext();

    private EmptyTaskContext() {
        super(Collections.emptyMap());
    }
}
