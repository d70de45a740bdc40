/*
 * Holds a key and a companion object in two untyped fields, filled differently by each
 * constructor. prepareRequest works on a copy of the RequestData held in callback and stores the
 * request param under the string key; onLoadFailed logs the URL with the error text and passes
 * null to the TypedCallback.
 */
package ads.support;

import app.bridge.LoadError;
import app.bridge.LoadErrorListener;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import listeners.LoadListener;
import adlog.AdLog;
import mediation.MediationListener;
import params.RequestParam;
import params.RequestPreparer;
import requests.RequestData;
import sources.DataSource;

public final class UrlLoadFailureHandler implements RequestPreparer, LoadListener, LoadErrorListener {
    public UrlLoadFailureHandler(CustomEventAdapter customEventAdapter, MediationListener listener) {
        this.url =  customEventAdapter;
        this.callback = listener;
    }

    public UrlLoadFailureHandler(String url, TypedCallback<String> callback) {
        this.url =  url;
        this.callback = callback;
    }
    public UrlLoadFailureHandler() {

    }

    /**
     * Each method casts these fields, so the constructor used must match: prepareRequest needs a
     * RequestData and a String, onLoadFailed a String and a TypedCallback, otherwise a
     * ClassCastException follows.
     */
    public Object url;
    public Object callback;

    public UrlLoadFailureHandler(DataSource source, String key) {
        this.callback = source;
        this.url =  key;
    }

    public UrlLoadFailureHandler(RequestData requestData, String key) {
        this.callback = requestData;
        this.url =  key;
    }

    @Override
    public RequestData prepareRequest(RequestParam param) {
        RequestData requestData = ((RequestData) callback).copy();
        requestData.put((String) this.url, param);
        return requestData;
    }

    @Override
 public void onLoadFailed(LoadError error) {
        String url = (String) this.url;
        String message = error.toString();
        // The capacity is the URL length plus 21 (the 20-character prefix and the newline) plus
        // the message length; a null URL counts as "null", four characters.
        StringBuilder stringBuilder = new StringBuilder(
                String.valueOf(url).length() + 21 + String.valueOf(message).length()).append("Failed to load URL: ");
        stringBuilder.append(url);
        stringBuilder.append("\n");
        stringBuilder.append(message);
        AdLog.error(stringBuilder.toString());
        ((TypedCallback) callback).a(null);
    }
}
