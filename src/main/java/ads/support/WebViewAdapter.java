/*
 * Base adapter for platform-dependent WebView, storage, view, network and process queries,
 * targeted at API 16. Most of its methods end in throw null, which raises NullPointerException, so
 * they yield a result only when a subclass overrides them. The few with bodies give fixed answers,
 * and the static isSystemUid inspects the running process.
 */
package ads.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.InternalAdView;

import options.AdapterOptions;

import java.io.InputStream;
import java.util.Map;

/**
 * All instance methods are non-final, so a subclass can replace any of them; only the static
 * isSystemUid is fixed.
 */
@TargetApi(16)
public class WebViewAdapter {
    public WebViewAdapter(AdapterOptions options) {
    }

    public boolean applySettings(Context ctx,
                                 WebSettings webSettings) {
        throw null;
    }

    public void clearCache(Context ctx) {
        throw null;
    }

   public void onActivityPaused(Activity activity) {
    }

    public Drawable createBlurredDrawable(Context ctx,
                                          Bitmap bitmap,
                                          boolean isVignette,
                                          float vignettePadding) {
        throw null;
    }

    public int getAccelerometerRotation(ContentResolver contentResolver) {
        throw null;
    }

    public int getFontScale(ContentResolver contentResolver) {
        throw null;
    }

    public boolean isConfigChanged(Activity activity,
                                   Configuration configuration) {
        // Reports no configuration change for any activity and configuration.
        return false;
    }

    public boolean isViewAttached(View view) {
        throw null;
    }

    public int getVersionCode() {
        throw null;
    }

    public int getNetworkType(Context ctx,
                              TelephonyManager telephonyManager) {
        // Returns 1001 whatever context or telephony manager is passed, including null.
        return 1001;
    }

    public WebResourceResponse createResponse(String status,
                                              String contentType,
                                              int statusCode,
                                              String mimeType,
                                              Map<String, String> headers,
                                              InputStream inputStream) {
        throw null;
    }

    public String getPackageName(Context ctx) {
        throw null;
    }

    public long getAvailableStorageKb() {
        throw null;
    }
    /**
     * Static and final, so no subclass changes it; true when the process runs as the system uid or
     * as uid 0, the root user.
     */
    public final static boolean isSystemUid() {
        int uid = Process.myUid();
        return uid == Process.SYSTEM_UID || uid == 0;
    }
    public int getMinVersion() {
        throw null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        throw null;
    }

    public CookieManager getCookieManager(Context ctx) {
        throw null;
    }

    public AdWebViewClient createWebViewResponse(
            AdWebView request, InternalAdView adView, boolean follow) {
        throw null;
    }
}
