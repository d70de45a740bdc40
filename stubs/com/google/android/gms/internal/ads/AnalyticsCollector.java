// Stand-in for the ads SDK's playback analytics collector (not served): event details by key.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.bridge.EventInfo;

public class AnalyticsCollector {
    public final SparseArray<EventInfo> eventInfos = new SparseArray<>();
}
