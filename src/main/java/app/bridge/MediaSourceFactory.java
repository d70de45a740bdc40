package app.bridge;

/**
 * Makes a new media source for each call.
 */
public interface MediaSourceFactory {
    MediaSource createMediaSource();
}
