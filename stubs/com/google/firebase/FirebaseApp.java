// Stand-in for the Firebase app object (not served): one named app per process, made from the
// context and the options found in the app's string resources.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private final Context applicationContext;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.applicationContext = context;
        this.name = name;
        this.options = options;
    }

    /** Brings up the default app, once per process. */
    public static FirebaseApp initialize(Context context) {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_NAME);
            if (app == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app = new FirebaseApp(appContext, DEFAULT_NAME, FirebaseOptions.fromResource(appContext));
                apps.put(DEFAULT_NAME, app);
            }
            return app;
        }
    }

    /** Brings up the app of the given name and options, once per process and name. */
    public static FirebaseApp initialize(Context context, String name, FirebaseOptions options) {
        synchronized (apps) {
            FirebaseApp app = apps.get(name);
            if (app == null) {
                app = new FirebaseApp(context, name, options);
                apps.put(name, app);
            }
            return app;
        }
    }

    /** The default app. */
    public static FirebaseApp getInstance() {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** Checks that the app was not deleted; nothing deletes one here, so it always passes. */
    public void a() {
    }

    /** The key under which this app's data is kept: its name and app id. */
    public String c() {
        return name + "+" + options.getApplicationId();
    }
}
