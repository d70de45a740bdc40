package app.bridge;

/**
 * Told, on its handler's thread, when playback starts with the given counters.
 */
public interface PlaybackEventListener {
    void onEnabled(PlaybackCounters counters);
}
