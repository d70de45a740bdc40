// Stand-in for the ad SDK's logger under the name the bridge uses; the same logger as
// logging.AdLog and adlog.AdLogger, so it hands on to them.
package adlog;

public final class AdLog {

    public static void error(String message) {
        logging.AdLog.error(message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        AdLogger.logError(message, cause);
    }
}
