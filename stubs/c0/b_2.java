// Stand-in for CameraX's thread checks (not served).
package c0;

import android.os.Looper;

public final class b_2 {
    private b_2() {
    }

    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
