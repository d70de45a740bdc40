package app.qrscanner.barcodereader;

import android.app.Application;

import app.qrscanner.barcodereader.ads.AppOpenManager;

/**
 * The application: keeps itself in {@link #instance} and starts the app-open ad manager.
 */
public class MyApp extends Application {
    public static MyApp instance;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
    }
}
