/*
 * Network request that sends a fixed body and headers, decodes the reply bytes into a string using
 * the charset named in the Content-Type header, and pairs that string with cache data parsed from
 * the response headers. On delivery the string goes to the StringListener and then to the
 * TypedCallback, whose reference is read under the lock.
 */
package ads.support;

import app.bridge.CacheEntry;
import app.bridge.HeaderParser;
import app.bridge.LoadErrorListener;
import app.bridge.NetworkRequest;
import app.bridge.ParsedResponse;
import app.bridge.RawResponse;
import app.bridge.StringListener;

import com.google.android.gms.internal.ads.SettableFuture;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ByteArrayRequest extends NetworkRequest {
    public final StringListener parseListener;
    /**
     * May be null; getHeaders then supplies an empty map, so callers never receive null.
     */
    public final Map headers;
    public final byte[] body;
    public final TypedCallback resultCallback;
    public final Object lock = new Object();

    public ByteArrayRequest(int method, String url, TypedCallback resultCallback, LoadErrorListener errorListener, byte[] body, Map headers, StringListener listener) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.parseListener =  listener;
        this.resultCallback =  resultCallback;
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public final void deliverResponse(Object obj) {
        // The object is the string built in parseNetworkResponse, so the cast holds for responses
        // this class parsed.
        String str = (String) obj;
        // The parse listener receives the string before the callback does.
        this.parseListener.onResponse(str);
        SettableFuture callback;
        synchronized (this.lock) {
            callback = this.resultCallback;
        }
        callback.a(str);
    }

    @Override
    public final ParsedResponse parseNetworkResponse(RawResponse response) {
        String str;
        try {
            byte[] data = response.data;
            Map<String, String> responseHeaders = response.headers;
            // Charset from the Content-Type header, ISO-8859-1 when none is given
            String charset = "ISO-8859-1";
            if (responseHeaders != null) {
                String contentType = responseHeaders.get("Content-Type");
                if (contentType != null) {
                    // For "text/html; charset=UTF-8" the piece after the media type trims and
                    // splits into "charset" and "UTF-8"; the key match is case-sensitive and the
                    // first match wins.
                    String[] params = contentType.split(";", 0);
                    for (int i = 1; i < params.length; i++) {
                        String[] pair = params[i].trim().split("=", 0);
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            str = new String(data, charset);
        } catch (UnsupportedEncodingException unused) {
            str = new String(response.data);
        }
        CacheEntry cacheEntry = HeaderParser.parseCacheHeaders(response);
        return new ParsedResponse(str, cacheEntry);
    }
}
