/*
 * Logs Dexter permission-request errors for the text generator screen by enum name under the tag
 * "Error "; the constructor's screen argument is not kept.
 */
package generator.listeners;

import android.util.Log;

import app.qrscanner.barcodereader.genrator.qr_type.TextGenActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class TextGenErrorListener implements PermissionRequestErrorListener {
    public TextGenErrorListener(TextGenActivity textGenActivity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Error ", error.name());
    }
}
