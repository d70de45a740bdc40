// Stand-in for a measurement library's schema registry (not served): set up once per process.
package measurement;

public final class SchemaRegistry {
    /** Sets the registry up: this stand-in has nothing to keep, so it does nothing. */
    public static void initialize() {
    }
}
