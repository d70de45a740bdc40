/*
 * Screen with fields for a contact's name, phone, email, organization and address. Back closes the
 * screen. Generate runs a Dexter check for the permissions in DialogHelper.permissions. The
 * follow-up is left to the contact permission listeners, which are handed this activity, and its
 * fields are public so they can be read from it. A banner ad is loaded into the ad container when
 * the screen is created.
 */
package app.qrscanner.barcodereader.genrator.qr_type;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.qrscanner.barcodereader.R;

import com.karumi.dexter.Dexter;

import base.BaseActivity;

import helpers.DialogHelper;

import generator.listeners.ContactGenPermissionErrorListener;
import generator.listeners.ContactGenPermissionListener;

import ads.AdsHelper;

public class ContactGenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each field is bound from the layout in onCreate and is null before then.
     */
    public EditText nameInput, phoneInput, emailInput, organizationInput, addressInput;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_gen);
        context = this;
        emailInput = findViewById(R.id.edtEmail);
        nameInput = findViewById(R.id.edtName);
        phoneInput = findViewById(R.id.edtPhone);
        organizationInput = findViewById(R.id.edtOrganization);
        addressInput = findViewById(R.id.edtAddress);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);
        // The helper is initialised with this context before the banner goes into the container
        // view and before preload runs.
        AdsHelper.init(context);
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                return;
            case R.id.txtGenerate:
                // No contact data is read here. The granted and error listeners take over after
                // the permission check.
                Dexter.withContext(context)
                        .withPermissions(DialogHelper.permissions)
                        .withListener(new ContactGenPermissionListener(this))
                        .withErrorListener(new ContactGenPermissionErrorListener(this))
                        .check();
                return;
            default:
                return;
        }
    }
}
