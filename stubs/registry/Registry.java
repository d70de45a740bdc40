// Stand-in for a configuration library's registry (not served): entries and set flags by key.
package registry;

import java.util.HashMap;
import java.util.Map;

import config.ConfigEntry;

public class Registry {
    private final Map<String, ConfigEntry> entries = new HashMap<>();
    public final Map<String, Boolean> flags = new HashMap<>();

    /** A registry with the same entries and flags, changed apart from this one. */
    public Registry copy() {
        Registry copy = new Registry();
        copy.entries.putAll(entries);
        copy.flags.putAll(flags);
        return copy;
    }

    public void put(String key, ConfigEntry entry) {
        entries.put(key, entry);
    }

    public ConfigEntry get(String key) {
        return entries.get(key);
    }
}
