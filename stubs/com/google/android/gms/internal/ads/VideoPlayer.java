// Stand-in for the ads SDK's internal video player (not served): what its media sources are made with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class VideoPlayer {
    public final Context context;
    /** Least and most media buffered, in milliseconds. */
    public final int minBufferMs;
    public final int maxBufferMs;

    public VideoPlayer(Context context, int minBufferMs, int maxBufferMs) {
        this.context = context;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
    }
}
