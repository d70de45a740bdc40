// Stand-in for the Play services task success listener (not served), callback.ResultCallback under
// its short name.
package x6;

public interface f_2 extends callback.ResultCallback {
    void c(Object value);

    @Override
    default void showResult(Object result) {
        c(result);
    }
}
