/*
 * Acts on the result of a Dexter permission check for the website URL screen. When all permissions
 * are granted a non-empty URL is sent as qr_value with type "URL_KEY" through the ad helper to
 * QRResultActivity, and the screen finishes. An empty URL gets a field error instead; a permanent
 * denial gets a settings alert, any other denial a toast, and a null report nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.WebsiteUrlGenerateActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.DialogHelper;
import ads.AdsHelper;

import java.util.List;

public class WebsiteUrlPermissionListener implements MultiplePermissionsListener {
    public final WebsiteUrlGenerateActivity activity;

    public WebsiteUrlPermissionListener(WebsiteUrlGenerateActivity activity) {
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
                String text = activity.urlInput.getText().toString();

                // Any non-zero length passes, including whitespace-only input.
                if (text.length() > 0) {
                    Intent intent = new Intent(activity.context, QRResultActivity.class);
                    intent.putExtra("qr_type", "URL_KEY");
                    intent.putExtra("qr_value", text);
                    // The shared static counter is raised before showAd is handed the intent.
                    AdsHelper.clickCount++;
                    AdsHelper.showAd(activity, intent);
                    activity.finish();
                } else {
                    EditTextErrors.showFieldError(activity.context, R.string.err_url, activity.urlInput);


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
