// Stand-in for the ad SDK's logger under another name; hands on to adlog.AdLog.
package logging;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message) {
        adlog.AdLog.error(message);
    }
}
