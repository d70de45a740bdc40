package app.metrics.encoders;

/**
 * An error logged by the metrics; its encoder is not written.
 */
public final class ErrorRecord {
}
