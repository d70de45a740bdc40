// Stand-in for androidx's ActivityResult (not served): p result code, q data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int p;
    public final Intent q;

    public a_2(int resultCode, Intent data) {
        this.p = resultCode;
        this.q = data;
    }
}
