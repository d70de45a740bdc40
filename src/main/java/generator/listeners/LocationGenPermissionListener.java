/*
 * Handles the Dexter permission result for the location generator screen. If every permission is
 * granted, it checks the latitude, longitude and location fields. When all three are filled, it
 * sends them with qr_type LOCATION_TYPE to QRResultActivity through AdsHelper.showAd and finishes
 * the activity. Refusals lead to a settings dialog for permanent denials and a toast otherwise; a
 * null report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.LocationGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class LocationGenPermissionListener implements MultiplePermissionsListener {
    public final LocationGenActivity activity;

    public LocationGenPermissionListener(LocationGenActivity locationGenActivity) {
        this.activity = locationGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                // All three values stay plain strings and only emptiness is checked, so text such
                // as "north" is sent as a latitude without any parsing.
                String lat = this.activity.latitudeInput.getText().toString();
                final String longi = this.activity.longitudeInput.getText().toString();
                String loc = this.activity.locationInput.getText().toString();

                // Checks run in the order latitude, longitude, location; the first empty field
                // gets the error and ends the method.
                if (lat.isEmpty()) {
                    this.activity.latitudeInput.setError(this.activity.context.getResources().getString(R.string.err_latitude));
                    return;
                }

                if (longi.isEmpty()) {
                    this.activity.longitudeInput.setError(this.activity.context.getResources().getString(R.string.err_longitude));
                    return;
                }

                if (loc.isEmpty()) {
                    this.activity.locationInput.setError(this.activity.context.getResources().getString(R.string.err_location));
                    return;
                }

                Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                intent.putExtra("qr_type", "LOCATION_TYPE");
                // Intent extras are looked up by exact key, so whoever reads these must use LAT,
                // LONG and Location with exactly this case.
                intent.putExtra("LAT", lat);
                intent.putExtra("LONG", longi);
                intent.putExtra("Location", loc);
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
