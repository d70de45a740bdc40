// Stand-in for the Google services logger (not served): writes tagged lines to the Android log,
// each message after the logger's prefix.
package logging;

import android.util.Log;

public final class Logger {
    private final String logTag;
    private final String prefix;

    public Logger(String logTag, String prefix) {
        this.logTag = logTag;
        this.prefix = prefix;
    }

    /** Logs msg at debug level under this logger's tag; tag names the calling class. */
    public void debug(String tag, String msg) {
        Log.d(logTag, prefix + msg);
    }

    /** Logs msg at error level under this logger's tag; tag names the calling class. */
    public void error(String tag, String msg) {
        Log.e(logTag, prefix + msg);
    }
}
