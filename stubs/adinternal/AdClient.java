// Stand-in for the ad service's client (no network): a request completes at once with a placeholder ad.
package adinternal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import openad.OpenAd;

public class AdClient {
    /** The start: a placeholder client needs nothing from the context. */
    public void initialize(Context context) {
    }

    /** Loads a full-screen ad of the unit: the callback gets a placeholder ad at once. */
    public void load(String unitId, OpenAd.LoadCallback callback) {
        callback.onLoaded(new OpenAd(unitId));
    }

    /** A placeholder banner of the unit, tagged with the unit id. */
    public View banner(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTag(unitId);
        return view;
    }
}
