// Stand-in for the ad service's app-open ad manager: sends one request of its unit to the client.
package adinternal;

import android.os.RemoteException;

public class AdManager {
    public final AdClient client;
    public final String unitId;
    public AppOpenListenerAdapter listener;

    public AdManager(AdClient client, String unitId) {
        this.client = client;
        this.unitId = unitId;
    }

    /** The placeholder ad looks the same in every orientation. */
    public void setOrientation(OrientationParcel orientation) {
    }

    public void setAppOpenListener(AppOpenListenerAdapter listener) {
        this.listener = listener;
    }

    /** Loads the request; the listener's callback hears of the ad. */
    public void loadAd(AdRequestData request) throws RemoteException {
        client.load(unitId, listener.callback);
    }
}
