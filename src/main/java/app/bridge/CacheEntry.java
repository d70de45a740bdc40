package app.bridge;

import java.util.Map;

/**
 * What is cached of a response: its body, validators and the times (ms) until it must be
 * refreshed (softTtl) and until it expires (ttl).
 */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map<String, String> headers;
}
