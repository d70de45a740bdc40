// Stand-in for Firebase ML's task manager (not served): keeps track of the operations it runs and
// loads each once before its first run.
package mltask;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class TaskManager {
    public static final Logger logger = new Logger("MLTaskManager", "");

    public final OperationTracker operationTracker = new OperationTracker();

    /** The operations registered with a manager, and whether each is loaded. */
    public static class OperationTracker {
        private final Map<ManagedOperation, Boolean> loaded = new HashMap<>();

        public synchronized void register(ManagedOperation operation) {
            if (!loaded.containsKey(operation)) {
                loaded.put(operation, false);
            }
        }

        /** Loads a registered operation unless it is loaded already. */
        public synchronized void load(ManagedOperation operation) throws Exception {
            Boolean isLoaded = loaded.get(operation);
            if (isLoaded == null) {
                throw new IllegalStateException("Operation is not registered");
            }
            if (!isLoaded) {
                operation.load();
                loaded.put(operation, true);
            }
        }
    }
}
