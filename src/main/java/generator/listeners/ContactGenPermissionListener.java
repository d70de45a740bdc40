/*
 * Handles the Dexter permission result for the contact generator screen. If every permission is
 * granted, it checks five text fields. Only when all five are filled does it send them as extras
 * to QRResultActivity through AdsHelper.showAd, after raising the shared ad counter, and then
 * finish the activity. A permanently denied permission leads to a settings dialog and any other
 * refusal to a toast; a null report does nothing.
 */
package generator.listeners;

import android.content.Intent;
import android.widget.Toast;

import ads.AdsHelper;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.ContactGenActivity;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;
import helpers.DialogHelper;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ContactGenPermissionListener implements MultiplePermissionsListener {
    public final ContactGenActivity activity;

    public ContactGenPermissionListener(ContactGenActivity contactGenActivity) {
        this.activity = contactGenActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                // All five fields are read before any check runs, so the values are the text
                // present when the permission result arrives.
                String name = this.activity.nameInput.getText().toString();
                final String email = this.activity.emailInput.getText().toString();
                String number = this.activity.phoneInput.getText().toString();
                String org = this.activity.organizationInput.getText().toString();
                String address = this.activity.addressInput.getText().toString();

                // Fields are checked in the order name, email, phone, organization, address, and
                // the first empty one gets an error and ends the method. For example, with the
                // name filled and the email empty, only the email field is flagged and the rest
                // are not checked.
                if (name.isEmpty()) {
                    this.activity.nameInput.setError(this.activity.context.getResources().getString(R.string.err_name));
                    return;
                }

                // Only emptiness is checked here, so any non-empty text is accepted as the email.
                if (email.isEmpty()) {
                    this.activity.emailInput.setError(this.activity.context.getResources().getString(R.string.err_email));
                    return;
                }

                if (number.isEmpty()) {
                    this.activity.phoneInput.setError(this.activity.context.getResources().getString(R.string.err_phone));
                    return;
                }

                if (org.isEmpty()) {
                    this.activity.organizationInput.setError(this.activity.context.getResources().getString(R.string.err_organization));
                    return;
                }

                if (address.isEmpty()) {
                    this.activity.addressInput.setError(this.activity.context.getResources().getString(R.string.err_address));
                    return;
                }

                // The result screen receives qr_type CONTACT_TYPE plus the keys name, email,
                // phone, organization and address.
                Intent intent = new Intent(this.activity.context, QRResultActivity.class);
                intent.putExtra("qr_type", "CONTACT_TYPE");
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("phone", number);
                intent.putExtra("organization", org);
                intent.putExtra("address", address);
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
