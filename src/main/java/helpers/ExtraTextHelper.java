package helpers;

import android.app.Activity;
import android.widget.TextView;

/**
 * Sets a screen's title and reads one of its intent's extras.
 */
public final class ExtraTextHelper {
    /** Shows the title string in title and returns the string extra under key. */
    public static String setTitleAndGetExtra(Activity activity, int titleRes, TextView title, String key) {
        title.setText(activity.getString(titleRes));
        return IntentExtras.getExtra(activity, key);
    }
}
