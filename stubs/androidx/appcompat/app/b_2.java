// Stand-in for appcompat's AlertDialog: only its builder a_2, which shows a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {
    /** The builder: field a holds the parameters, b() builds and shows the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a;
        private final int theme;

        public a_2(Context context, int theme) {
            this.a = new AlertController.b_2(context);
            this.theme = theme;
        }

        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog.Builder(a.a, theme).setTitle(a.d).setMessage(a.f)
                    .setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).create();
            dialog.show();
            return dialog;
        }
    }
}
