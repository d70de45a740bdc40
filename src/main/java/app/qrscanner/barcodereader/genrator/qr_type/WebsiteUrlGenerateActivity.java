/*
 * Shows a screen with a URL field, back and generate controls, and a banner ad. onCreate binds the
 * field and makes this activity the click listener for both controls. Back finishes the activity.
 * Generate starts a Dexter check of DialogHelper.permissions, and the outcome goes to
 * WebsiteUrlPermissionListener, or to WebsiteUrlErrorListener on request errors. Each listener
 * receives this activity, whose urlInput field is public.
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

import generator.listeners.WebsiteUrlErrorListener;
import generator.listeners.WebsiteUrlPermissionListener;

import ads.AdsHelper;

public class WebsiteUrlGenerateActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public EditText urlInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_gen);

        context = this;

        // Initialize views
        urlInput = findViewById(R.id.edtUrl);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);

        // Initialize Ads
        AdsHelper.init(context);
        // The cast requires the ad container in activity_url_gen to be a FrameLayout, and any
        // other view type throws ClassCastException here.
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }

    @Override
    public void onClick(View view) {
        // A single handler covers both controls by comparing the view id, and other ids do
        // nothing.
        int viewId = view.getId();

        if (viewId == R.id.linearBack) {
            finish();
        } else if (viewId == R.id.txtGenerate) {
            // Request necessary permissions
            Dexter.withContext(context)
                    .withPermissions(DialogHelper.permissions)
                    .withListener(new WebsiteUrlPermissionListener(this))
                    .withErrorListener(new WebsiteUrlErrorListener(this))
                    .check();
        }
    }
}
