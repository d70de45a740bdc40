// Stand-in for the Play services task library's continuation (not served): runs after a task ends.
package tasks;

public interface TaskContinuation {
    Object resolveTask(Task task) throws Exception;
}
