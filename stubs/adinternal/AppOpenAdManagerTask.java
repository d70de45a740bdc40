// Stand-in for the ad service's task that builds an app-open ad manager for a unit.
package adinternal;

import android.content.Context;

public class AppOpenAdManagerTask {
    public final AdClient client;
    public final String unitId;

    public AppOpenAdManagerTask(AdClient client, Context context, AdSizeParcel size, String unitId,
            AdapterCreator creator, int version) {
        this.client = client;
        this.unitId = unitId;
    }

    public AdManager execute(Context context, boolean remote) {
        return new AdManager(client, unitId);
    }
}
