package app.bridge;

/**
 * Told when a network request fails.
 */
public interface LoadErrorListener {
    void onLoadFailed(LoadError error);
}
