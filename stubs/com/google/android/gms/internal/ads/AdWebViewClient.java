// Stand-in for the ad SDK's ad web view client (only its type is used).
package com.google.android.gms.internal.ads;

public class AdWebViewClient {
}
