/*
 * Screen with fields for latitude, longitude and a location text. Back closes it, and Generate
 * asks for the permissions in DialogHelper.permissions through Dexter. Any further work is left to
 * the location permission listeners, which are handed this activity, and its input fields are
 * public so they can be read from it. A banner ad is loaded into the ad container on creation.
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

import generator.listeners.LocationGenPermissionErrorListener;
import generator.listeners.LocationGenPermissionListener;

import ads.AdsHelper;

public class LocationGenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each field is bound from the layout in onCreate and is null until then.
     */
    public EditText latitudeInput, longitudeInput, locationInput;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_generate);
        context = this;
        latitudeInput = findViewById(R.id.edtLatitude);
        longitudeInput = findViewById(R.id.edtLongitude);
        locationInput = findViewById(R.id.edtLocation);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);
        // The helper is initialised with this context before the banner is placed into the
        // container and before preload runs.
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
                // No coordinates are read here. The granted and error listeners handle the outcome
                // of the check.
                Dexter.withContext(context)
                        .withPermissions(DialogHelper.permissions)
                        .withListener(new LocationGenPermissionListener(this))
                        .withErrorListener(new LocationGenPermissionErrorListener(this))
                        .check();
                return;
            default:
                return;
        }
    }
}
