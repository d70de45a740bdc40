/*
 * Shows a screen with network name and password fields, back and generate controls, and a banner
 * ad. onCreate binds both fields and makes this activity the click listener for both controls.
 * Generate does not read the fields here. It runs a Dexter check of DialogHelper.permissions and
 * gives this activity to WiFiPermissionListener and WiFiErrorListener, which receive the result or
 * any request error.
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

import generator.listeners.WiFiErrorListener;
import generator.listeners.WiFiPermissionListener;

import ads.AdsHelper;

public class WiFiGenActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * Filled in onCreate and null before it. The permission listeners receive this activity and
     * can read both public fields directly.
     */
    public EditText ssidInput;
    public EditText passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_generate);

        // Assigned before the click listeners are registered, so the Dexter call in onClick never
        // sees it null.
        context = this;

        // Initialize views
        ssidInput = findViewById(R.id.edtSSID);
        passwordInput = findViewById(R.id.edtPassword);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);

        // Initialize Ads
        AdsHelper.init(context);
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Back only finishes the activity, and the typed input is not kept anywhere here.
        if (viewId == R.id.linearBack) {
            finish();
        } else if (viewId == R.id.txtGenerate) {
            // Request necessary permissions
            Dexter.withContext(context)
                    .withPermissions(DialogHelper.permissions)
                    .withListener(new WiFiPermissionListener(this))
                    .withErrorListener(new WiFiErrorListener(this))
                    .check();
        }
    }
}
