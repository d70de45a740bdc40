// Stand-in for a measurement library's schema registry (not served): set up once per process.
package measurement;

public final class SchemaRegistry {
    private static boolean initialized;

    /** Sets the registry up; later calls do nothing. */
    public static synchronized void initialize() {
        initialized = true;
    }
}
