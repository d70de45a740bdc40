package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import adinternal.AdClient;
import adinternal.AdClientHolder;

import openad.OpenAd;

/**
 * The app's ad helper: starts the ad service, puts a banner into a screen's ad container, keeps one
 * interstitial loaded, and starts the screens the callers open, after the interstitial where one is
 * loaded. The callers raise the counters themselves before they open a screen.
 */
public class AdsHelper {
    public static final String BANNER_ID = "banner-placeholder";
    public static final String INTERSTITIAL_ID = "interstitial-placeholder";

    /** Raised by the callers before they open a screen; counter is read by the app-open manager. */
    public static int clickCount, adCounter, openCount, counter;
    /** The loaded interstitial, null while none is ready. */
    public static OpenAd interstitial;

    /** Starts the ad service with the application context. */
    public static void init(Context context) {
        AdClientHolder.instance.client.initialize(context);
    }

    /** Replaces what the container holds with a banner of the ad service. */
    public static void loadBanner(Activity activity, FrameLayout container) {
        container.removeAllViews();
        container.addView(AdClientHolder.instance.client.banner(activity, BANNER_ID));
    }

    /** Requests an interstitial unless one is already loaded. */
    public static void preload(Context context) {
        if (interstitial != null) {
            return;
        }
        AdClientHolder.instance.client.load(INTERSTITIAL_ID, new OpenAd.LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                interstitial = (OpenAd) ad;
            }

            @Override
            public void onFailedToLoad(adbase.AdLoadError error) {
                interstitial = null;
            }
        });
    }

    /**
     * Starts the intent: at once when no interstitial is loaded, else when the interstitial shown
     * first is dismissed. A used interstitial is replaced by a new request.
     */
    public static void showAd(Activity activity, Intent intent) {
        OpenAd ad = interstitial;
        if (ad == null) {
            activity.startActivity(intent);
            preload(activity);
            return;
        }
        interstitial = null;
        ad.setContentCallback(new OpenAd.ContentCallback() {
            @Override
            public void onDismissed() {
                activity.startActivity(intent);
                preload(activity);
            }
        });
        ad.show(activity);
    }
}
