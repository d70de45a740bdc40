// Stand-in for the ads SDK's internal ad web view (not served): keeps the event listeners
// registered by event name.
package com.google.android.gms.internal.ads;

import app.bridge.AdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g2_2 {
    public final Map<String, List<AdEventListener>> listeners = new HashMap<>();

    /** Registers the listener for events of the name. */
    public void e0(String name, AdEventListener listener) {
        List<AdEventListener> named = listeners.get(name);
        if (named == null) {
            named = new ArrayList<>();
            listeners.put(name, named);
        }
        named.add(listener);
    }
}
