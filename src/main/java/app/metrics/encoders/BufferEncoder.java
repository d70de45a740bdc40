package app.metrics.encoders;

/**
 * An encoder made with an initial buffer size; it keeps no buffer of its own.
 */
public final class BufferEncoder {
    public BufferEncoder(int initialSize) {
    }
}
