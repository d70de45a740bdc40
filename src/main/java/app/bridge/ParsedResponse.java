package app.bridge;

/**
 * A parsed response: the result and the cache entry for it (null when it may not be cached).
 */
public final class ParsedResponse {
    public final Object result;
    public final CacheEntry cacheEntry;

    public ParsedResponse(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
