package adutil;

import app.qrscanner.barcodereader.ads.AppOpenManager;

import openad.OpenAd;

/**
 * The app-open ad's full-screen callback: marks the ad on screen while shown, and once dismissed
 * clears it and has the manager load the next.
 */
public class ResultErrorHelper extends OpenAd.ContentCallback {
    public final AppOpenManager manager;

    public ResultErrorHelper(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShown() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onDismissed() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
