// Stand-in for the ads SDK's ad-request sender (not served): builds and sends signal requests.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequestSender {
    public final Context context;
    public final Request request;
    public final Builder builder = new Builder();
    public final Sender sender = new Sender();

    public AdRequestSender(Context context, Request request) {
        this.context = context;
        this.request = request;
    }

    /** A pending ad request and its extras. */
    public static class Request {
        public final Bundle extras;

        public Request(Bundle extras) {
            this.extras = extras;
        }
    }

    /** Makes the request parameters. */
    public static class Builder {
        public Bundle build(Context context, Request request, boolean test, String adUnit, String signal, Bundle extras) {
            Bundle out = new Bundle(extras);
            out.putBoolean("test", test);
            out.putString("ad_unit", adUnit);
            out.putString("signal", signal);
            return out;
        }
    }

    /** Sends requests; keeps each one sent, in order. */
    public static class Sender {
        public final List<Bundle> sent = new ArrayList<>();

        public void send(Bundle request) {
            sent.add(request);
        }
    }
}
