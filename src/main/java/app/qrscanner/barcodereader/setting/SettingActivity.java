package app.qrscanner.barcodereader.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import app.qrscanner.barcodereader.R;

import base.BaseActivity;

/**
 * Settings read by the scanner: whether a scan beeps and vibrates (prefs scan_prefs, both on until
 * turned off), and back.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SharedPreferences prefs = getSharedPreferences("scan_prefs", MODE_PRIVATE);
        bind(prefs, R.id.switchBeep, "beepsound");
        bind(prefs, R.id.switchVibrate, "vibrate");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
    }

    /** Shows the stored value (on when never stored) and stores each change. */
    private void bind(SharedPreferences prefs, int id, String key) {
        CompoundButton toggle = findViewById(id);
        toggle.setChecked(prefs.getBoolean(key, true));
        toggle.setOnCheckedChangeListener((button, on) -> prefs.edit().putBoolean(key, on).apply());
    }
}
