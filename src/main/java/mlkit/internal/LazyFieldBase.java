package mlkit.internal;

/**
 * A message held together with a cache of its bytes; whoever replaces the value clears the cache.
 */
public class LazyFieldBase {
    public volatile Message value;
    public volatile byte[] cache;
}
