/*
 * Handles the Dexter permission result for the phone generator screen. If every permission is
 * granted and the phone field has text, it passes that text as qr_value with qr_type PHONE_TYPE to
 * QRResultActivity through AdsHelper.showAd and finishes the activity. An empty field gets an
 * inline error instead. Refusals show a settings dialog for permanent denials and a toast
 * otherwise; a null report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.PhoneGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PhoneGenPermissionListener implements MultiplePermissionsListener {
    public final PhoneGenActivity activity;

    public PhoneGenPermissionListener(PhoneGenActivity phoneGenActivity) {
        this.activity = phoneGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                String phone = this.activity.phoneInput.getText().toString();
                // A length above zero is the only check, so text that is not a number is passed on
                // unchanged.
                if (phone.length() > 0) {
                    Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                    intent.putExtra("qr_type", "PHONE_TYPE");
                    intent.putExtra("qr_value", phone);
                    // The shared counter is raised before showAd runs, so showAd sees the
                    // incremented value.
                    AdsHelper.adCounter++;
                    AdsHelper.showAd(this.activity, intent);
                    this.activity.finish();
                } else {
                    EditTextErrors.showFieldError(this.activity.context, R.string.err_phone, this.activity.phoneInput);
                }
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
        // Continues the request without showing any rationale.
        permissionToken.continuePermissionRequest();
    }
}
