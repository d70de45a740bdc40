// Stand-in for the failure listener of the Play services task library (not served).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
