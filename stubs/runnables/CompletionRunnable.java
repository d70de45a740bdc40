// Stand-in for the Play services task runnable (not served): runs a callable and completes the
// task source with its result or its exception.
package runnables;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionRunnable<T> implements Runnable {
    private final Callable<T> callable;
    private final TaskCompletionSource<T> source;

    public CompletionRunnable(Callable<T> callable, TaskCompletionSource<T> source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
