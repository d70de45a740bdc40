// Stand-in for the ad SDK's logger under a third name; hands on to logging.AdLog and adlog.AdLogger.
package adlog;

public final class AdLog {

    public static void error(String message) {
        logging.AdLog.error(message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        AdLogger.logError(message, cause);
    }
}
