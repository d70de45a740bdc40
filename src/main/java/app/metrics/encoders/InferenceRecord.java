package app.metrics.encoders;

/**
 * One inference logged by the metrics; its encoder is not written.
 */
public final class InferenceRecord {
}
