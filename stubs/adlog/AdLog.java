// Stand-in for the ad SDK's logger: writes to the Android log under the tag "Ads".
package adlog;

import android.util.Log;

public final class AdLog {

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
