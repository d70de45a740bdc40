// Stand-in for androidx's ActivityResult (not served): p result code, q data.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    public final int p;
    public final Intent q;

    public ActivityResult(int resultCode, Intent data) {
        this.p = resultCode;
        this.q = data;
    }
}
