/*
 * Shows a screen with an SMS message field, a phone number field, back and generate controls, and
 * a banner ad. onCreate binds both fields and routes both controls to this activity's onClick.
 * Generate does not read the fields here. It asks Dexter for DialogHelper.permissions and passes
 * this activity to the permission and error listeners, which can reach the public input fields.
 */
package app.qrscanner.barcodereader.genrator.qr_type;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.qrscanner.barcodereader.R;

import com.karumi.dexter.Dexter;

import helpers.DialogHelper;

import base.BaseActivity;

import generator.listeners.QRSmsGenPermissionErrorListener;
import generator.listeners.QRSmsGenPermissionListener;

import ads.AdsHelper;

public class QRSmsGenActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public EditText messageInput;
    public EditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_gen);

        // Set before any click listener is registered, so onClick always finds it set.
        context = this;

        // Initialize views
        messageInput = findViewById(R.id.edtSms);
        phoneInput = findViewById(R.id.edtPhone);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);

        // Initialize Ads
        AdsHelper.init(context);
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both controls, and a click from any other view id does nothing.
        int viewId = view.getId();

        if (viewId == R.id.linearBack) {
            finish();
        } else if (viewId == R.id.txtGenerate) {
            // Request necessary permissions
            Dexter.withContext(context)
                    .withPermissions(DialogHelper.permissions)
                    .withListener(new QRSmsGenPermissionListener(this))
                    .withErrorListener(new QRSmsGenPermissionErrorListener(this))
                    .check();
        }
    }
}
