package app.bridge;

/**
 * Counts of a renderer's decoding work; read and written under its own lock.
 */
public class PlaybackCounters {
}
