// Stand-in for the task completion source of the Play services task library (not served): the
// side that completes a task.
package tasks;

public class CompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
