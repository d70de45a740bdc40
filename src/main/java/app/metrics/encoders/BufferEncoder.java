package app.metrics.encoders;

import java.io.ByteArrayOutputStream;

/**
 * Encodes into a byte buffer that starts at the given size and grows as needed.
 */
public final class BufferEncoder {
    final ByteArrayOutputStream buffer;

    public BufferEncoder(int initialSize) {
        buffer = new ByteArrayOutputStream(initialSize);
    }
}
