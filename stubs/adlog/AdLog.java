// Stand-in for the ads SDK's internal logger (not served): writes to the Android log.
package adlog;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
