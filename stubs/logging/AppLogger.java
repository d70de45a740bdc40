// Stands in for a camera library's logger: writes to the Android log.
package logging;

import android.util.Log;

public final class AppLogger {

    /**
     * Logs the message under the tag, with the error when there is one.
     */
    public static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
