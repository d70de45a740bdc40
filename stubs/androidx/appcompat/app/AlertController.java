// Stand-in for appcompat's AlertController: only its dialog parameters AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /** Dialog parameters: a context, d title, f message, g/h positive text and listener, i/j negative. */
    public static class AlertParams {
        public final Context a;
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
