// Stand-in for the ad SDK's custom event mediation adapter (only its type is used).
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
