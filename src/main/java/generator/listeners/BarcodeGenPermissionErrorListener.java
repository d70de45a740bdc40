/*
 * Dexter error callback for the barcode screen that only logs the error's enum name under the tag
 * "Error ".
 */
package generator.listeners;

import android.util.Log;

import app.qrscanner.barcodereader.genrator.qr_type.BarcodeGenActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class BarcodeGenPermissionErrorListener implements PermissionRequestErrorListener {
    /**
     * The activity argument is not kept.
     */
    public BarcodeGenPermissionErrorListener(BarcodeGenActivity barcodeGenActivity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Error ", error.name());

    }
}
