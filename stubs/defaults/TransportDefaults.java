// Stand-in for the Google services default clock (not served): the time that stamps each log
// request.
package defaults;

public final class TransportDefaults {
    public static final TransportDefaults INSTANCE = new TransportDefaults();

    private TransportDefaults() {
    }

    /** Wall-clock time in milliseconds. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
