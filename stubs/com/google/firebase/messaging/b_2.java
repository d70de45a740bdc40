// Stand-in for Firebase messaging's metadata helper (not served): the sender id of an app.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class b_2 {

    /** The sender id: the project number, the second part of the app id "1:number:android:..". */
    public static String b(FirebaseApp app) {
        app.a();
        String appId = app.c.g;
        if (appId == null) {
            return null;
        }
        String[] parts = appId.split(":");
        return parts.length > 1 ? parts[1] : appId;
    }
}
