// Stand-in for the Play services task completion listener (not served): tasks.TaskCompleteListener
// under its short name; the short form i is the one implemented, onTaskComplete hands on to it.
package x6;

import tasks.Task;
import tasks.TaskCompleteListener;

public interface d_2<T> extends TaskCompleteListener {
    void i(i_2<T> task);

    @Override
    @SuppressWarnings("unchecked")
    default void onTaskComplete(Task task) {
        i((i_2<T>) task);
    }
}
