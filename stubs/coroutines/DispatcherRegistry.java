// Stands in for a coroutine library's dispatcher holder: the default dispatcher.
package coroutines;

import java.util.concurrent.Executors;

public final class DispatcherRegistry {
    public static final DispatcherRegistry instance = new DispatcherRegistry();

    /**
     * Runs coroutines on a pool of daemon threads, one per processor (at least two).
     */
    public static final Dispatcher defaultDispatcher = new Dispatcher(Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "default-dispatcher");
                thread.setDaemon(true);
                return thread;
            }));
}
