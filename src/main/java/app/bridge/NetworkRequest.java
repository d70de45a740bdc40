package app.bridge;

import java.util.Map;

/**
 * A network request (method, URL and the listener told of its failure); subclasses give the body
 * and headers and parse and deliver the response.
 */
public abstract class NetworkRequest {
    public NetworkRequest(int method, String url, LoadErrorListener errorListener) {
    }

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract void deliverResponse(Object response);

    public abstract ParsedResponse parseNetworkResponse(RawResponse response);
}
