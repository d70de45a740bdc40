// Stand-in for the Play services task library's continuation (not served): runs once a task has
// completed and answers with a value or with another task.
package tasks;

public interface TaskContinuation {
    Object resolveTask(Task task) throws Exception;
}
