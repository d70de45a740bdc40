// Stand-in for OneSignal's push subscription state (not served): user id, push token, subscribed.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSubscriptionState {
    private final String userId;
    private final String pushToken;
    private final boolean subscribed;

    public OSSubscriptionState(String userId, String pushToken, boolean subscribed) {
        this.userId = userId;
        this.pushToken = pushToken;
        this.subscribed = subscribed;
    }

    /** The state as JSON; absent values are left out. */
    public JSONObject b() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("userId", userId);
        json.putOpt("pushToken", pushToken);
        json.put("isSubscribed", subscribed);
        return json;
    }
}
