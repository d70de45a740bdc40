// Stand-in for Firebase's FirebaseOptions (not served): project id, api key and app id, as the
// google-services string resources give them.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String projectId;
    private final String apiKey;
    private final String applicationId;

    public FirebaseOptions(String projectId, String apiKey, String applicationId) {
        this.projectId = projectId;
        this.apiKey = apiKey;
        this.applicationId = applicationId;
    }

    /** The options in the app's string resources; a missing one is null. */
    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions(string(context, "project_id"), string(context, "google_api_key"),
                string(context, "google_app_id"));
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public String getProjectId() {
        return projectId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
