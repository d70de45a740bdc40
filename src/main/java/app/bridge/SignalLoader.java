package app.bridge;

/**
 * Collects ad signals.
 */
public interface SignalLoader {
}
