// Stand-in for the task executors of the Play services task library (not served): the default
// executor runs listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor defaultExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    private ExecutorHolder() {
    }
}
