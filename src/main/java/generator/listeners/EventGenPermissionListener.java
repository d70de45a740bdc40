/*
 * Handles the Dexter permission result for the event generator screen. If every permission is
 * granted, it checks the name, subject and the two date fields. When all are filled, it sends them
 * as extras with qr_type CALENDAR_KEY to QRResultActivity through AdsHelper.showAd and finishes
 * the activity. A permanently denied permission shows a settings dialog and any other refusal a
 * toast; a null report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.EventGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class EventGenPermissionListener implements MultiplePermissionsListener {
    public final EventGenActivity activity;

    public EventGenPermissionListener(EventGenActivity eventGenActivity) {
        this.activity = eventGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                String name = this.activity.nameInput.getText().toString();
                final String eventSubject = this.activity.subjectInput.getText().toString();
                // The dates are taken as the text already in their fields, with no parsing or
                // ordering check, so an end date before the start date still passes.
                String startDate = this.activity.startDateInput.getText().toString();
                String endDate = this.activity.endDateInput.getText().toString();

                // Name is checked first and then subject; the first empty one is flagged on its
                // field and ends the method.
                if (name.isEmpty()) {
                    this.activity.nameInput.setError(this.activity.context.getResources().getString(R.string.err_event_name));
                    return;
                }

                if (eventSubject.isEmpty()) {
                    this.activity.subjectInput.setError(this.activity.context.getResources().getString(R.string.err_event_subject));
                    return;
                }

                // Empty dates are reported with a toast rather than a field error, and the end
                // date is checked only once the start date is present.
                if (startDate.isEmpty()) {
                    Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.err_event_start_date), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (endDate.isEmpty()) {
                    Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.err_event_ens_date), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                intent.putExtra("qr_type", "CALENDAR_KEY");
                intent.putExtra("name", name);
                intent.putExtra("subject", eventSubject);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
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
