/*
 * Delegates each read to the upstream source given at construction, so counts, the end-of-data -1
 * and IOExceptions come from upstream unchanged.
 */
package app.bridge;

import android.content.Context;

import java.io.IOException;

/**
 * Reads through an upstream source.
 */
public class WrappedDataSource implements DataSource {
    public final DataSource upstream;

    public WrappedDataSource(Context context, DataSource upstream, int connectTimeoutMs, int readTimeoutMs,
            Object owner, DataSourceListener listener) {
        this.upstream = upstream;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return upstream.read(buffer, offset, length);
    }
}
