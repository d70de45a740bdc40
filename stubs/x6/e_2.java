// Stand-in for the Play services task failure listener (not served), tasks.FailureListener under
// its short name.
package x6;

public interface e_2 extends tasks.FailureListener {
    void X(Exception e);

    @Override
    default void onFailure(Exception exception) {
        X(exception);
    }
}
