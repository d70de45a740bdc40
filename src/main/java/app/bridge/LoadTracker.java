package app.bridge;

/**
 * Tracks one load until it is finished.
 */
public class LoadTracker {
    public boolean finished;

    public static void finish(LoadTracker tracker) {
        tracker.finished = true;
    }
}
