/*
 * Reads big-endian values from a byte array in order. Reading past the end throws
 * ArrayIndexOutOfBoundsException, so callers check bytesLeft first.
 */
package app.bridge;

/**
 * Reads big-endian values from a byte array, moving forward.
 */
public class ParsableBuffer {
    private final byte[] data;
    private int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Example: the bytes 00 00 01 02 read as 258.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public byte[] readBytes(int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, position, out, 0, length);
        position += length;
        return out;
    }
}
