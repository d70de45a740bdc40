/*
 * Chains two sources: the first is read for at most the given byte count, and every later read
 * goes to the upstream source.
 */
package app.bridge;

import java.io.IOException;

/**
 * Reads at most length bytes from the first source, then goes on with the upstream source.
 */
public class LengthLimitedDataSource implements DataSource {
    private final DataSource first;
    private final DataSource upstream;
    private int remaining;

    public LengthLimitedDataSource(DataSource first, int length, DataSource upstream) {
        this.first = first;
        this.remaining = length;
        this.upstream = upstream;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining > 0) {
            int count = first.read(buffer, offset, Math.min(length, remaining));
            if (count > 0) {
                remaining -= count;
                return count;
            }
            // If the first source runs out early, the rest of the limit is dropped and this same
            // call falls through to upstream.
            remaining = 0;
        }
        return upstream.read(buffer, offset, length);
    }
}
