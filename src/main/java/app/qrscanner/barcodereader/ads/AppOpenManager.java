/*
 * Shows a full-screen app-open ad whenever the whole app comes back to the foreground, and keeps
 * one such ad loaded for the next time. The constructor hooks the instance into the per-activity
 * callbacks, which track the activity to show on, and into the process lifecycle, whose start
 * event calls onStart. loadAd builds a request and hands it to an ad manager whose listener writes
 * the finished ad into appOpenAd. onStart then either shows that ad or, when none is ready or one
 * is already showing, asks for a new load.
 */
package app.qrscanner.barcodereader.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.qrscanner.barcodereader.MyApp;
import app.qrscanner.barcodereader.R;

import adinternal.AdClient;
import adinternal.AdClientHolder;
import adinternal.AdManager;
import adinternal.AdRequestData;
import adinternal.AdRequestParams;
import adinternal.AdSizeParcel;
import adinternal.AdapterCreator;
import adinternal.AppOpenAdManagerTask;
import adinternal.AppOpenListenerAdapter;
import adinternal.OrientationParcel;
import adinternal.RequestParcelFactory;

import adlog.AdLog;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import ads.AdsHelper;
import adutil.ResultErrorHelper;

import adbase.AdLoadError;

import openad.OpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Application used as the context for each ad request and as the source of the activity
     * callbacks.
     */
    public final MyApp app;
    /**
     * The ready ad. Only the load callback sets it, and loadAd does nothing while it is non-null.
     */
    public OpenAd appOpenAd = null;
    public OpenAd.LoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance. While it is true, onStart shows nothing and goes
     * to loadAd instead. This class only reads it.
     */
    public static boolean isShowingAd = false;
    /**
     * The last activity created, started or resumed, which is the one the ad is shown on.
     */
    public Activity currentActivity;

    /**
     * Registers for activity callbacks and the process lifecycle, then starts the first load so an
     * ad may be ready by the next foreground event.
     */
    public AppOpenManager(MyApp myApplication) {
        this.app = myApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    public void loadAd() {
        // Keeps a second request from starting while an ad is already held.
        if (appOpenAd != null) {
            return;
        }

        // A failure is only logged and leaves appOpenAd null, so the next onStart calls loadAd
        // again. On success the object is cast to OpenAd and kept.
        loadCallback =
                new OpenAd.LoadCallback() {
                    @Override
                    public void onFailedToLoad(AdLoadError loadAdError) {

                        Log.e("error ------>", loadAdError.message);
                    }

                    @Override
                    public void onLoaded(Object ad) {
                        appOpenAd = (OpenAd) ad;
                    }
                };
        String admobOpenAdUnitId = MyApp.instance.getResources().getString(R.string.admob_open_id);
        AdRequestParams adRequest = new AdRequestParams();
        adRequest.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequestData request = new AdRequestData(adRequest);
        // Both checks throw before any ad object is built, so a missing context or ad unit id
        // fails here rather than inside the ad client.
        Preconditions.checkNotNull(app, "Context cannot be null.");
        Preconditions.checkNotNull(admobOpenAdUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestParcelFactory parcelFactory = RequestParcelFactory.instance;
        // Creates the app-open ad manager and loads the request in portrait orientation.
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            AdClient client = AdClientHolder.instance.client;
            // Throws NullPointerException if the shared client is not set. The RemoteException
            // handler below does not catch that.
            Objects.requireNonNull(client);
            AdManager adManager = (AdManager) new AppOpenAdManagerTask(client, app, adSize, admobOpenAdUnitId, adapterCreator, 1).execute(app, false);
            OrientationParcel orientation = new OrientationParcel(1);
            // When the task returns null, no request is sent and the callback never fires, so
            // appOpenAd stays null.
            if (adManager != null) {
                adManager.setOrientation(orientation);
                adManager.setAppOpenListener(new AppOpenListenerAdapter(loadCallback, admobOpenAdUnitId));
                adManager.loadAd(parcelFactory.create(app, request));
            }
        } catch (RemoteException e) {
            AdLog.errorWithCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * Runs on the process-wide start event, so it fires when the app as a whole comes to the
     * foreground, not on each switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        int counter = AdsHelper.counter;

        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // The content callback is given this manager, linking the ad's display events back to
            // it.
            ResultErrorHelper contentCallback = new ResultErrorHelper(this);
            Log.d("AppOpenManager", String.valueOf(currentActivity));
            appOpenAd.setContentCallback(contentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // If an ad is already held, loadAd returns at once. In the showing case, a new request
            // is made only when appOpenAd is null.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, not only the current one.
        currentActivity = null;
    }
}
