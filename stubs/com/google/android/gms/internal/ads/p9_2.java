// Stand-in for the ads SDK's internal playback analytics collector (not served): the last known
// details of each event, by event key.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.bridge.EventInfo;

public class p9_2 {
    public final SparseArray<EventInfo> s = new SparseArray<>();
}
