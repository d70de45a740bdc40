// Stand-in for the ad SDK's settings store: keeps the display cutout string the ad views read.
package com.google.android.gms.ads.internal.util;

import ads.support.SettingsStore;

public class AdSettingsStore implements SettingsStore {
    private String cutout;

    /** Stores the display cutout rects; null clears them. */
    public synchronized void setDisplayCutout(String cutout) {
        this.cutout = cutout;
    }

    /** The stored display cutout rects, null until stored. */
    public synchronized String getDisplayCutout() {
        return cutout;
    }
}
