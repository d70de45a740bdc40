// Stand-in for the Google services default clock (not served), handed to the log transport.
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
