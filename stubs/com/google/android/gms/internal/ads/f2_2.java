// Stand-in for the ads SDK's internal video settings (not served).
package com.google.android.gms.internal.ads;

public final class f2_2 {
    /** Flags for new data sources; none are set. */
    public static int K;
}
