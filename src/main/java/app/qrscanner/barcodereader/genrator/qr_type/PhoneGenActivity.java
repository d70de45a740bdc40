/*
 * Screen with a single phone number field. Back closes it, and Generate runs a Dexter check for
 * the permissions in DialogHelper.permissions. The result goes to the phone permission listeners,
 * which get this activity and its public field. A banner ad is loaded into the ad container when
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

import generator.listeners.PhoneGenPermissionErrorListener;
import generator.listeners.PhoneGenPermissionListener;

import ads.AdsHelper;

public class PhoneGenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound from the layout in onCreate.
     */
    public EditText phoneInput;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_gen);
        context = this;
        phoneInput = findViewById(R.id.edtPhone);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);
        // this.context is the activity itself, set just above. The helper is initialised before
        // the banner and preload calls.
        AdsHelper.init(this.context);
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
                // The number is not read here. The granted and error listeners decide what follows
                // the check.
                Dexter.withContext(context)
                        .withPermissions(DialogHelper.permissions)
                        .withListener(new PhoneGenPermissionListener(this))
                        .withErrorListener(new PhoneGenPermissionErrorListener(this))
                        .check();
                return;
            default:
                return;
        }
    }
}
