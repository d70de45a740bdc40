// Stand-in for Firebase messaging's Metadata helper (not served): the sender id of an app.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class Metadata {

    /** The sender id: the project number, the second part of the app id "1:number:android:..". */
    public static String getDefaultSenderId(FirebaseApp app) {
        app.a();
        String appId = app.getOptions().getApplicationId();
        if (appId == null) {
            return null;
        }
        String[] parts = appId.split(":");
        return parts.length > 1 ? parts[1] : appId;
    }
}
