/*
 * Delegates prepare to the inner media source held since construction, so preparing this wrapper
 * prepares exactly that source.
 */
package app.bridge;

import android.content.Context;

/**
 * Prepares an inner media source.
 */
public class WrappedMediaSource implements MediaSource {
    public final MediaSource inner;

    public WrappedMediaSource(Context context, MediaSource inner, int minBufferMs, int maxBufferMs, Object owner,
            MediaSourceListener listener) {
        this.inner = inner;
    }

    @Override
    public void prepare() {
        inner.prepare();
    }
}
