package app.bridge;

import android.content.Context;

/**
 * Prepares an inner media source and tells the listener.
 */
public class WrappedMediaSource implements MediaSource {
    public final Context context;
    public final MediaSource inner;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final Object owner;
    public final MediaSourceListener listener;

    public WrappedMediaSource(Context context, MediaSource inner, int minBufferMs, int maxBufferMs, Object owner,
            MediaSourceListener listener) {
        this.context = context;
        this.inner = inner;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void prepare() {
        inner.prepare();
        listener.onPrepared();
    }
}
