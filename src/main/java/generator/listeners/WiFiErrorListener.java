/*
 * Logs Dexter permission-request errors for the WiFi screen by enum name under the tag "Error ";
 * the constructor's screen argument is not kept.
 */
package generator.listeners;

import android.util.Log;

import app.qrscanner.barcodereader.genrator.qr_type.WiFiGenActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class WiFiErrorListener implements PermissionRequestErrorListener {
    public WiFiErrorListener(WiFiGenActivity wiFiGenActivity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Error ", error.name());
    }
}
