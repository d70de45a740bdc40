// Stand-in for the ad service's app-open listener: carries the load callback of a unit.
package adinternal;

import openad.OpenAd;

public class AppOpenListenerAdapter {
    public final OpenAd.LoadCallback callback;

    public AppOpenListenerAdapter(OpenAd.LoadCallback callback, String unitId) {
        this.callback = callback;
    }
}
