package app.bridge;

/**
 * Listens to a player's events.
 */
public interface PlaybackListener {
}
