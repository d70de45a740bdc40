// Stand-in for the ad SDK's runtime singleton: holds the ad settings store and the error state.
package core;

import ads.support.SettingsStore;

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.internal.ads.u1_2;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final SettingsHolder settingsHolder = new SettingsHolder();

    public final u1_2 errorState = new u1_2();

    /** Holds the process's one settings store. */
    public static final class SettingsHolder {
        private final f_2 settings = new f_2();

        public SettingsStore getSettings() {
            return settings;
        }
    }
}
