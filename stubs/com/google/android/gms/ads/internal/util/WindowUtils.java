// Stand-in for the ad SDK's activity/window utilities: sets how the window meets the display cutout.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    /** Lets the activity's window lay out into the short-edge cutout, or keeps the default. */
    public static void setCutoutIntoWindow(boolean intoCutout, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = intoCutout
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        window.setAttributes(attributes);
    }
}
