// Stand-in for Firebase ML's task callable (not served): loads the operation through its manager,
// then runs it on the input.
package callables;

import java.util.concurrent.Callable;

import mltask.ManagedOperation;
import mltask.TaskManager;
import mltask.TaskOperation;

public class OperationCallable<I, R> implements Callable<R> {
    private final TaskManager taskManager;
    private final ManagedOperation managedOperation;
    private final TaskOperation<I, R> operation;
    private final I input;

    public OperationCallable(TaskManager taskManager, ManagedOperation managedOperation,
            TaskOperation<I, R> operation, I input) {
        this.taskManager = taskManager;
        this.managedOperation = managedOperation;
        this.operation = operation;
        this.input = input;
    }

    @Override
    public R call() throws Exception {
        taskManager.operationTracker.load(managedOperation);
        return operation.run(input);
    }
}
