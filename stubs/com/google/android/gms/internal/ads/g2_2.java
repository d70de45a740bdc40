// Stand-in for the ad SDK's ad web view (only its type is used here).
package com.google.android.gms.internal.ads;

public interface g2_2 {
}
