/*
 * Logs Dexter permission-request errors for the website URL screen by enum name under the tag
 * "Error "; the constructor's screen argument is not kept.
 */
package generator.listeners;

import android.util.Log;

import app.qrscanner.barcodereader.genrator.qr_type.WebsiteUrlGenerateActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class WebsiteUrlErrorListener implements PermissionRequestErrorListener {
    public WebsiteUrlErrorListener(WebsiteUrlGenerateActivity websiteUrlGenerateActivity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Error ", error.name());
    }
}
