/*
 * Dexter error callback for the email screen that only logs the error's enum name under the tag
 * "Error ".
 */
package generator.listeners;

import android.util.Log;

import app.qrscanner.barcodereader.genrator.qr_type.EmailActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class EmailGenPermissionErrorListener implements PermissionRequestErrorListener {
    /**
     * The activity argument is not kept.
     */
    public EmailGenPermissionErrorListener(EmailActivity emailGenActivity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Error ", error.name());

    }
}
