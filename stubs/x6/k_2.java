// Stand-in for the Play services task executors (not served): the main thread executor.
package x6;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = tasks.ExecutorHolder.defaultExecutor;

    private k_2() {
    }
}
