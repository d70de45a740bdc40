/*
 * Handles the Dexter permission result for the SMS generator screen. If every permission is
 * granted, it checks the phone and message fields. When both are filled, it sends them with
 * qr_type SMS_TYPE to QRResultActivity through AdsHelper.showAd and finishes the activity. A
 * permanently denied permission shows a settings dialog and any other refusal a toast; a null
 * report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.QRSmsGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class QRSmsGenPermissionListener implements MultiplePermissionsListener {
    public final QRSmsGenActivity activity;

    public QRSmsGenPermissionListener(QRSmsGenActivity qrSmsGenActivity) {
        this.activity = qrSmsGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                String message = this.activity.messageInput.getText().toString();
                // Only emptiness is checked later, so the phone text is never validated as a
                // number.
                String phone = this.activity.phoneInput.getText().toString();

                // The phone is checked before the message even though the message is read first,
                // so with both empty only the phone field shows an error.
                if (phone.isEmpty()) {
                    this.activity.phoneInput.setError(this.activity.context.getResources().getString(R.string.err_phone));
                    return;
                }


                if (message.isEmpty()) {
                    this.activity.messageInput.setError(this.activity.context.getResources().getString(R.string.err_sms));
                    return;
                }

                Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                intent.putExtra("qr_type", "SMS_TYPE");
                intent.putExtra("phone", phone);
                intent.putExtra("message", message);

                // The shared counter is raised before showAd, so showAd sees the new count.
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
        // Continues the request without showing any rationale.
        permissionToken.continuePermissionRequest();
    }
}
