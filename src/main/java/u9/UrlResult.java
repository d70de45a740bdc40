package u9;

import com.google.zxing.client.result.URIParsedResult;

/**
 * A URL as zxing's URI result gives it: trimmed, with "http://" where it names no scheme.
 */
public class UrlResult {
    public final String uri;

    public UrlResult(String url, String title) {
        URIParsedResult result = new URIParsedResult(url, title);
        this.uri = result.getURI();
    }
}
