// Stand-in for the Play services task library's completion listener (not served).
package tasks;

public interface TaskCompleteListener {
    void onTaskComplete(Task task);
}
