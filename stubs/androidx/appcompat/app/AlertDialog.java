// Stand-in for appcompat's AlertDialog: only its Builder, which shows a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /** The builder: field a holds the parameters, b() builds and shows the dialog. */
    public static class Builder {
        public final AlertController.AlertParams a;
        private final int theme;

        public Builder(Context context, int theme) {
            this.a = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public android.app.AlertDialog b() {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(a.a, theme).setTitle(a.d).setMessage(a.f)
                    .setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).create();
            dialog.show();
            return dialog;
        }
    }
}
