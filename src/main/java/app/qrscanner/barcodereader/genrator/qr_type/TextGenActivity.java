/*
 * Shows a screen with one text field, back and generate controls, and a banner ad. The text field
 * is kept in a public field, and both controls share this activity as their click listener. On
 * generate, Dexter checks DialogHelper.permissions and reports the result to
 * TextGenPermissionListener, or request errors to TextGenErrorListener. Both listeners are built
 * around this activity.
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

import generator.listeners.TextGenErrorListener;
import generator.listeners.TextGenPermissionListener;

import ads.AdsHelper;

public class TextGenActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public EditText textInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_generate);

        // Set first, so the Dexter call in onClick always has a context, since that call can only
        // run once the listeners below exist.
        context = this;

        // Initialize views
        textInput = findViewById(R.id.edtText);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);

        // Initialize Ads
        AdsHelper.init(context);
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the back and generate controls fall through both branches and are
        // ignored.
        int viewId = view.getId();

        if (viewId == R.id.linearBack) {
            finish();
        } else if (viewId == R.id.txtGenerate) {
            // Request necessary permissions
            Dexter.withContext(context)
                    .withPermissions(DialogHelper.permissions)
                    .withListener(new TextGenPermissionListener(this))
                    .withErrorListener(new TextGenErrorListener(this))
                    .check();
        }
    }
}
