/*
 * Turns a raw response's headers into a CacheEntry. Cache-Control directives set the refresh and
 * expiry times relative to now. Without Cache-Control, the gap between the Expires and Date
 * headers gives the lifetime. A no-cache or no-store directive means no entry at all, and date
 * headers that are missing or fail to parse count as 0.
 */
package app.bridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Makes a response's cache entry from its HTTP headers.
 */
public final class HeaderParser {
    private HeaderParser() {
    }

    /**
     * Reads Date, Last-Modified, ETag, Cache-Control (max-age, stale-while-revalidate,
     * must-revalidate) and Expires; gives null when Cache-Control says no-cache or no-store.
     */
    public static CacheEntry parseCacheHeaders(RawResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        String cacheControl = headers == null ? null : headers.get("Cache-Control");
        long serverDate = parseDate(headers, "Date");
        long expires = parseDate(headers, "Expires");
        long softExpire = 0;
        long finalExpire = 0;
        if (cacheControl != null) {
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            boolean mustRevalidate = false;
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // Returning here skips building any entry, so the caller gets null for a
                    // response that may not be cached.
                    return null;
                } else if (token.startsWith("max-age=")) {
                    // 8 is the length of "max-age=", and a malformed number counts as 0 seconds.
                    maxAge = parseSeconds(token.substring(8));
                } else if (token.startsWith("stale-while-revalidate=")) {
                    // 23 is the length of "stale-while-revalidate=".
                    staleWhileRevalidate = parseSeconds(token.substring(23));
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Example: max-age=60 with stale-while-revalidate=30 gives softTtl now+60000 and ttl
            // now+90000, while adding must-revalidate makes both now+60000. A Cache-Control
            // without max-age leaves softTtl equal to now.
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && expires >= serverDate) {
            // Without Cache-Control the server's own clock gives the lifetime.
            softExpire = now + (expires - serverDate);
            finalExpire = softExpire;
        }
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = headers == null ? null : headers.get("ETag");
        entry.serverDate = serverDate;
        entry.lastModified = parseDate(headers, "Last-Modified");
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.headers = headers;
        return entry;
    }

    /**
     * Parses a whole number of seconds after trimming; anything that is not a valid long gives 0.
     */
    private static long parseSeconds(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An RFC 1123 date header in ms since the epoch, 0 when absent or malformed. */
    private static long parseDate(Map<String, String> headers, String name) {
        String value = headers == null ? null : headers.get(name);
        if (value == null) {
            return 0;
        }
        // A fresh formatter on each call keeps calls from sharing SimpleDateFormat state, which is
        // not thread-safe; the US locale fixes the day and month names.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
