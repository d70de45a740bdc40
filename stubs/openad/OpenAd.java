// Stand-in for the ad service's full-screen ad: a placeholder that, shown, reports shown then dismissed.
package openad;

import android.app.Activity;

import adbase.AdLoadError;

public class OpenAd {
    public final String unitId;
    public ContentCallback contentCallback;
    /** The activity it was last shown on. */
    public Activity shownOn;

    public OpenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        shownOn = activity;
        if (contentCallback != null) {
            contentCallback.onShown();
            contentCallback.onDismissed();
        }
    }

    /** Hears how a load ended. */
    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailedToLoad(AdLoadError error);
    }

    /** Hears of the full-screen content. */
    public abstract static class ContentCallback {
        public void onShown() {
        }

        public void onDismissed() {
        }
    }
}
