// Stand-in for the Firebase app object (not served): one named app per process, made from the
// context and the options found in the app's string resources.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    /** The app's context. */
    public final Context a;
    /** The app's name. */
    public final String b;
    /** The app's options. */
    public final Options c;

    /** Project id (a), api key (e) and app id (g), as the google-services resources give them. */
    public static class Options {
        public final String a;
        public final String e;
        public final String g;

        public Options(String projectId, String apiKey, String appId) {
            this.a = projectId;
            this.e = apiKey;
            this.g = appId;
        }

        static Options fromResources(Context context) {
            return new Options(string(context, "project_id"), string(context, "google_api_key"),
                    string(context, "google_app_id"));
        }

        private static String string(Context context, String name) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        }
    }

    private FirebaseApp(Context context, String name, Options options) {
        this.a = context;
        this.b = name;
        this.c = options;
    }

    /** Brings up the default app, once per process. */
    public static FirebaseApp initialize(Context context) {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_NAME);
            if (app == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app = new FirebaseApp(appContext, DEFAULT_NAME, Options.fromResources(appContext));
                apps.put(DEFAULT_NAME, app);
            }
            return app;
        }
    }

    /** Brings up the app of the given name and options, once per process and name. */
    public static FirebaseApp initialize(Context context, String name, Options options) {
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

    /** Checks that the app was not deleted; nothing deletes one here, so it always passes. */
    public void a() {
    }

    /** The key under which this app's data is kept: its name and app id. */
    public String c() {
        return b + "+" + c.g;
    }
}
