// Stand-in for the Play services task (not served), the task of tasks.TaskImpl under its short
// name: listeners added without an executor are told on the main thread.
package x6;

import tasks.TaskImpl;

public abstract class i_2<T> extends TaskImpl<T> {

    /** Success listener. */
    public i_2<T> f(f_2 listener) {
        addOnSuccessListener(k_2.a, listener);
        return this;
    }

    /** Completion listener: told once the task succeeds or fails. */
    public i_2<T> b(d_2<T> listener) {
        synchronized (this) {
            listeners.add(task -> k_2.a.execute(() -> listener.onTaskComplete(this)));
        }
        flushIfComplete();
        return this;
    }

    /** Failure listener. */
    public i_2<T> d(e_2 listener) {
        addOnFailureListener(k_2.a, listener);
        return this;
    }
}
