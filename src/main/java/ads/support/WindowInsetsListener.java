/*
 * Insets listener that, while the shared ad settings hold no cutout value, records the window's
 * display cutout rectangles there. On every call it then applies
 * WindowUtils.setCutoutIntoWindow(false, activity) and returns the view's own default handling of
 * the insets.
 */
package ads.support;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.AdSettingsStore;
import com.google.android.gms.ads.internal.util.WindowUtils;

import core.AdRuntime;

import java.util.Locale;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Activity handed to WindowUtils on each insets pass.
     */
    public final Activity activity;

    public WindowInsetsListener(WindowUtils util, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        AdRuntime adRuntime = AdRuntime.instance;
        // Stores the display cutout bounds once, as "left,top,right,bottom" entries joined by "|"
        if ((((AdSettingsStore) adRuntime.settingsHolder.getSettings()).getDisplayCutout() == null)) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            String stringBuilder;
            SettingsStore settingsStore;
            if (displayCutout != null) {
                settingsStore = adRuntime.settingsHolder.getSettings();
                StringBuilder stringBuilder2 = new StringBuilder();
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // Locale.US keeps ASCII digits whatever the device locale, so a rect
                    // (0,0,100,80) becomes "0,0,100,80".
                    String format = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // Only entries after the first get a leading "|", so two rects give
                    // "0,0,100,80|980,0,1080,80".
                    if (TextUtils.isEmpty(stringBuilder2)) {
                        stringBuilder2 = new StringBuilder();
                    } else {
                        stringBuilder2.append("|");
                    }
                    stringBuilder2.append(format);
                }
                stringBuilder = stringBuilder2.toString();
            } else {
                settingsStore = adRuntime.settingsHolder.getSettings();
                // With no cutout an empty string is stored; it is not null, so later passes skip
                // this block.
                stringBuilder = "";
            }
            ((AdSettingsStore) settingsStore).setDisplayCutout(stringBuilder);
        }
         WindowUtils.setCutoutIntoWindow(false, activity);
        return view.onApplyWindowInsets(windowInsets);
    }
}
