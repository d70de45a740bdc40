package app.bridge;

import java.util.Map;

/**
 * A network response as received: the body bytes and the headers.
 */
public final class RawResponse {
    public final byte[] data;
    public final Map<String, String> headers;

    public RawResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
