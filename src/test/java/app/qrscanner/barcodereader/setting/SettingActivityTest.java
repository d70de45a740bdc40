/*
 * Checks that SettingActivity's beep and vibrate switches start checked. Tapping beep must write
 * false under "beepsound" in the "scan_prefs" preferences. A second instance must read that value
 * back while vibrate stays on, and back must finish the screen.
 */
package app.qrscanner.barcodereader.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.qrscanner.barcodereader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesStoreWhatTheScannerReadsAndBackCloses() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton beep = screen.findViewById(R.id.switchBeep);
        assertTrue(beep.isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchVibrate)).isChecked());
        beep.performClick();
        // Mode 0 is Context.MODE_PRIVATE and opens the same preferences file the activity writes.
        SharedPreferences prefs = screen.getSharedPreferences("scan_prefs", 0);
        // The default given here is true, so reading false proves the tap stored a value.
        assertFalse(prefs.getBoolean("beepsound", true));

        // A fresh activity shows the switch state from storage, not from the first screen's
        // memory.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.switchBeep)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchVibrate)).isChecked());
        again.findViewById(R.id.imgBack).performClick();
        assertTrue(again.isFinishing());
    }
}
