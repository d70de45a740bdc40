// Stand-in for CameraX's future helpers (not served).
package e0;

public final class f_2 {
    private f_2() {
    }

    /** A future with the input's outcome whose cancelling leaves the input running. */
    public static <V> d8.a_2<V> d(d8.a_2<V> input) {
        d8.a_2<V> output = new d8.a_2<>();
        input.whenComplete((value, failure) -> {
            if (failure != null) {
                output.completeExceptionally(failure);
            } else {
                output.complete(value);
            }
        });
        return output;
    }
}
