/*
 * Handles the Dexter permission result for the barcode generator screen. If every permission is
 * granted, it reads the text input and flags an empty value on the field. Otherwise it puts the
 * text into an intent for QRResultActivity, raises the shared ad counter, hands the intent to
 * AdsHelper.showAd and finishes the activity. If permissions are refused, a permanent denial shows
 * a settings dialog and any other refusal shows a toast.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.BarcodeGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class BarcodeGenPermissionListener implements MultiplePermissionsListener {
    public final BarcodeGenActivity activity;

    public BarcodeGenPermissionListener(BarcodeGenActivity barcodeGenActivity) {
        this.activity = barcodeGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report is ignored, so no dialog, toast or navigation happens.
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                final String inputValue = this.activity.textInput.getText().toString();

                if (inputValue.isEmpty()) {
                    // Returning here keeps the activity open with the error on the field, so the
                    // user can fix it and try again.
                    EditTextErrors.showFieldError(this.activity.context, R.string.err_text, this.activity.textInput);
                    return;
                }

                Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                intent.putExtra("qr_type", "BARCODE");
                intent.putExtra("qr_value", inputValue);
                // The counter is raised before showAd is called, so showAd sees the new count.
                AdsHelper.adCounter++;
                AdsHelper.showAd(this.activity, intent);
                this.activity.finish();
            } else {

                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    DialogHelper.showPermissionAlert(this.activity.context, this.activity.getString(R.string.msg_for_storge_alert));
                } else {
                    Toast.makeText(this.activity.context, "Required Permissions not granted", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request at once without showing any rationale first.
        permissionToken.continuePermissionRequest();
    }
}
