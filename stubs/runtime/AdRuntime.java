// Stands in for the ads SDK's runtime singleton: holds its error state.
package runtime;

import com.google.android.gms.internal.ads.u1_2;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final u1_2 errorState = new u1_2();
}
