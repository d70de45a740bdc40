// Stand-in for the ad SDK's runtime singleton: holds the ad settings store and the error state.
package core;

import ads.support.SettingsStore;

import com.google.android.gms.ads.internal.util.AdSettingsStore;
import com.google.android.gms.internal.ads.ErrorState;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final SettingsHolder settingsHolder = new SettingsHolder();

    public final ErrorState errorState = new ErrorState();

    /** Holds the process's one settings store. */
    public static final class SettingsHolder {
        private final AdSettingsStore settings = new AdSettingsStore();

        public SettingsStore getSettings() {
            return settings;
        }
    }
}
