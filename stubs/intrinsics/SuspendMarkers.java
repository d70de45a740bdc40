// Stands in for a coroutine library's suspension marker.
package intrinsics;

public final class SuspendMarkers {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
