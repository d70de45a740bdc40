package app.bridge;

import android.util.SparseArray;

/**
 * Listens to a player's events.
 */
public interface PlaybackListener {
    /** The events that happened together, each key with what is known of it. */
    void onEvents(PlayerHandle player, SparseArray<EventInfo> events);
}
