// Stand-in for the ads SDK's internal video player (not served): what its media sources are made with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class c2_2 {
    public final Context r;
    /** Least and most media buffered, in milliseconds. */
    public final int F;
    public final int G;

    public c2_2(Context context, int minBufferMs, int maxBufferMs) {
        this.r = context;
        this.F = minBufferMs;
        this.G = maxBufferMs;
    }
}
