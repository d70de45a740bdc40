// Stand-in for the ads SDK's internal video loader (not served): what its data sources are made with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class VideoLoader {
    public final Context context;
    /** Connect and read time-outs, in milliseconds. */
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public VideoLoader(Context context, int connectTimeoutMs, int readTimeoutMs) {
        this.context = context;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }
}
