package helpers;

import android.app.Activity;

/**
 * Reads the string extras of a screen's intent.
 */
public final class IntentExtras {
    /** The string extra under key, or null. */
    public static String getExtra(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }
}
