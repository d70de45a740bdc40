// Stand-in for the ad service's logger; hands on to adlog.AdLog.
package adlog;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        AdLog.errorWithCause(message, error);
    }
}
