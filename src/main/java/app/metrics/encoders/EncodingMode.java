package app.metrics.encoders;

/**
 * How a field's integer value is written; DEFAULT is a plain varint.
 */
public enum EncodingMode {
    DEFAULT
}
