package app.qrscanner.barcodereader.genrator.result;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears that the system connected to a suggested network, then stops listening.
 */
public class WifiSuggestionReceiver extends BroadcastReceiver {
    public final Activity activity;

    public WifiSuggestionReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registered for the post-connection action only, so every intent here is that one.
        activity.unregisterReceiver(this);
    }
}
