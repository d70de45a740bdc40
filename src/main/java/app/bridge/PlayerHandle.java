package app.bridge;

/**
 * The player whose events are reported.
 */
public interface PlayerHandle {
}
