package app.bridge;

/**
 * Counts the bytes a wrapped data source of the owner has read.
 */
public class DataSourceListener {
    public final Object owner;
    public long bytesRead;

    public DataSourceListener(Object owner) {
        this.owner = owner;
    }

    public void onRead(int count) {
        bytesRead += count;
    }
}
