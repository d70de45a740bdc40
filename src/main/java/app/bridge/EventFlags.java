package app.bridge;

import android.util.SparseBooleanArray;

/**
 * The set of event keys that happened together.
 */
public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... keys) {
        for (int key : keys) {
            flags.append(key, true);
        }
    }

    public int size() {
        return flags.size();
    }
}
