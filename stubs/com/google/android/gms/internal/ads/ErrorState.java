// Stands in for the ads SDK's error state: the context and version its errors are reported with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ErrorState {
    public Context context;
    public String version;
}
