// Stands in for a coroutine library's debug switch, read from the system property.
package coroutines;

public final class DebugFlags {
    public static final boolean enabled = Boolean.getBoolean("coroutines.debug");
}
