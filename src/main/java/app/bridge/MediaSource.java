package app.bridge;

/**
 * Media that must be prepared before it plays.
 */
public interface MediaSource {
    void prepare();
}
