/*
 * Acts on the result of a Dexter permission check for the text generator screen. When all
 * permissions are granted it checks the typed text and, if non-empty, hands a QRResultActivity
 * intent to the ad helper and finishes the screen. Otherwise a permanent denial gets a settings
 * alert and any other denial gets a toast; a null report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.TextGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import helpers.DialogHelper;
import ads.AdsHelper;

import java.util.List;

public class TextGenPermissionListener implements MultiplePermissionsListener {
    public final TextGenActivity activity;

    public TextGenPermissionListener(TextGenActivity activity) {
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
                String text = activity.textInput.getText().toString();
                // Only a zero-length string is rejected, so whitespace-only text passes on.
                if (text.isEmpty()) {
                    EditTextErrors.showFieldError(activity.context, R.string.err_text, activity.textInput);
                } else {
                    Intent intent = new Intent(activity.context, QRResultActivity.class);
                    intent.putExtra("qr_type", "TEXT_TYPE");
                    intent.putExtra("qr_value", text);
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
