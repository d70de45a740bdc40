// Stand-in for the Play services TaskCompletionSource (not served): the side that completes a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
