// Stand-in for the ad SDK's ad view (only its type is used).
package com.google.android.gms.internal.ads;

public class InternalAdView {
}
