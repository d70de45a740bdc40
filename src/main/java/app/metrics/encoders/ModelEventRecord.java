package app.metrics.encoders;

/**
 * A model event logged by the metrics; its encoder is not written.
 */
public final class ModelEventRecord {
}
