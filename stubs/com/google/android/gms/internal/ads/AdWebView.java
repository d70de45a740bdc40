// Stand-in for the ad SDK's ad web view: registers listeners for the ad events it reports by name.
package com.google.android.gms.internal.ads;

import app.bridge.AdEventListener;

public interface AdWebView {
    /** Registers the listener for events of the name. */
    void e0(String name, AdEventListener listener);
}
