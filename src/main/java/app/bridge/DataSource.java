package app.bridge;

import java.io.IOException;

/**
 * A source of bytes read in order.
 */
public interface DataSource {
    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
