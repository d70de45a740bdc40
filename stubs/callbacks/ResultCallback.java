// Stand-in for the Play services task success listener (not served), callback.ResultCallback under
// another name.
package callbacks;

public interface ResultCallback extends callback.ResultCallback {
    void onResult(Object result);

    @Override
    default void showResult(Object result) {
        onResult(result);
    }
}
