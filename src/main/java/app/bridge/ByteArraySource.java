/*
 * Hands out a byte array's contents through read calls, moving a private cursor forward until the
 * array is spent.
 */
package app.bridge;

/**
 * Reads the bytes of an array, then ends.
 */
public class ByteArraySource implements DataSource {
    private final byte[] data;
    private int position;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (position >= data.length) {
            return -1;
        }
        // Example: a 10-byte array with the cursor at 8 and a requested length of 5 gives a count
        // of 2.
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        return count;
    }
}
