// Stand-in for appcompat's AlertController: only its dialog parameters b_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /** Dialog parameters: a context, d title, f message, g/h positive text and listener, i/j negative. */
    public static class b_2 {
        public final Context a;
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
