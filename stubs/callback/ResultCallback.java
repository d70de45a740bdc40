// Stand-in for the success listener of the Play services task library (not served).
package callback;

public interface ResultCallback {
    void showResult(Object result);
}
