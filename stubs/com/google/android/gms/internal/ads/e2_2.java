// Stand-in for the ads SDK's internal video loader (not served): what its data sources are made with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class e2_2 {
    public final Context r;
    /** Connect and read time-outs, in milliseconds. */
    public final int G;
    public final int H;

    public e2_2(Context context, int connectTimeoutMs, int readTimeoutMs) {
        this.r = context;
        this.G = connectTimeoutMs;
        this.H = readTimeoutMs;
    }
}
