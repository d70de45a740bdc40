// Stand-in for androidx's StartActivityForResult contract (not served): the input intent starts
// the activity; the result is its code and data.
package e;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a_2;

public class c_2 {
    /** The intent that starts the activity. */
    public Intent a(Context context, Intent input) {
        return input;
    }

    /** The result. */
    public a_2 c(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
