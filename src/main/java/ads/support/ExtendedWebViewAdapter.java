package ads.support;

/**
 * The adapter step between WebViewAdapter and StorageInfo18; it is built without options.
 */
public class ExtendedWebViewAdapter extends WebViewAdapter {
    public ExtendedWebViewAdapter() {
        super(null);
    }
}
