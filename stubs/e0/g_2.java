// Stand-in for CameraX's immediate futures (not served).
package e0;

public final class g_2 {
    private g_2() {
    }

    /** A future that has already failed. */
    public static class a_2<V> extends d8.a_2<V> {
        public a_2(Throwable cause) {
            completeExceptionally(cause);
        }
    }
}
