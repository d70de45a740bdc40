package app.bridge;

import android.content.Context;

import java.io.IOException;

/**
 * Reads through an upstream source and tells the listener how many bytes came.
 */
public class WrappedDataSource implements DataSource {
    public final Context context;
    public final DataSource upstream;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final Object owner;
    public final DataSourceListener listener;

    public WrappedDataSource(Context context, DataSource upstream, int connectTimeoutMs, int readTimeoutMs,
            Object owner, DataSourceListener listener) {
        this.context = context;
        this.upstream = upstream;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = upstream.read(buffer, offset, length);
        if (count > 0) {
            listener.onRead(count);
        }
        return count;
    }
}
