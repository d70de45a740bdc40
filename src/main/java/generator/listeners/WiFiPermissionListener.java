/*
 * Acts on the result of a Dexter permission check for the WiFi generator screen. When all
 * permissions are granted it requires both an SSID and a password, then passes them through the ad
 * helper to QRResultActivity with type "WIFI_TYPE" and finishes the screen. A permanent denial
 * gets a settings alert, any other denial a toast, and a null report nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.WiFiGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.DialogHelper;
import ads.AdsHelper;

import java.util.List;

public class WiFiPermissionListener implements MultiplePermissionsListener {
    public final WiFiGenActivity activity;

    public WiFiPermissionListener(WiFiGenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request resumes at once, with no rationale shown first.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null) {
            if (report.areAllPermissionsGranted()) {
                String ssid = activity.ssidInput.getText().toString();
                String pass = activity.passwordInput.getText().toString();
                // The SSID is checked first, so when both fields are empty only the SSID field
                // shows an error.
                if (ssid.isEmpty()) {
                    EditTextErrors.showFieldError(activity.context, R.string.err_ssid, activity.ssidInput);
                } else if (pass.isEmpty()) {
                    EditTextErrors.showFieldError(activity.context, R.string.err_password, activity.passwordInput);
                } else {
                    // Unlike the text and URL screens there is no qr_value; the SSID and password
                    // travel as separate "ssid" and "password" extras.
                    Intent intent = new Intent(activity.context, QRResultActivity.class);
                    intent.putExtra("qr_type", "WIFI_TYPE");
                    intent.putExtra("ssid", ssid);
                    intent.putExtra("password", pass);
                    // The shared static counter is raised before showAd is handed the intent.
                    AdsHelper.clickCount++;
                    AdsHelper.showAd(activity, intent);
                    activity.finish();
                }

            } else
            if (report.isAnyPermissionPermanentlyDenied()) {
                // Reached only when not all permissions were granted; a permanent denial gets this
                // alert instead of the toast.
                DialogHelper.showPermissionAlert(activity.context, activity.getString(R.string.msg_for_storge_alert));
            } else
                Toast.makeText(activity.context, "Required Permissions not granted", Toast.LENGTH_SHORT).show();
        }

    }
}
