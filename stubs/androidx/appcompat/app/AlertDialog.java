// Stand-in for appcompat's AlertDialog: only its Builder, which shows a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /** The builder: P holds the parameters, show() builds and shows the dialog. */
    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context, int theme) {
            this.P = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(P.a, theme).setTitle(P.d).setMessage(P.f)
                    .setPositiveButton(P.g, P.h).setNegativeButton(P.i, P.j).create();
            dialog.show();
            return dialog;
        }
    }
}
