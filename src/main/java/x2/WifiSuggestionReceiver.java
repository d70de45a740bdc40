package x2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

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
        if (WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION.equals(intent.getAction())) {
            activity.unregisterReceiver(this);
        }
    }
}
