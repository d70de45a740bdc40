// Stand-in for the Play services task implementation (not served): listeners on given executors.
package x6;

import java.util.concurrent.Executor;

public class v_2<T> extends i_2<T> {

    /** Success listener told on the executor. */
    public v_2<T> e(Executor executor, callbacks.ResultCallback listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    /** Failure listener told on the executor. */
    public v_2<T> c(Executor executor, e_2 listener) {
        addOnFailureListener(executor, listener);
        return this;
    }
}
