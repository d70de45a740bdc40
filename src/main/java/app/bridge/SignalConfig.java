package app.bridge;

/**
 * Settings for collecting ad signals.
 */
public interface SignalConfig {
}
