// Stand-in for CameraX's MutableOptionsBundle (androidx.camera.core.impl, not served): options set
// by key.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class MutableOptionsBundle implements Config {
    private final Map<String, Object> values = new HashMap<>();

    /** A new empty bundle. */
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /** Sets the option. */
    public void insertOption(Config.Option id, Config.OptionPriority priority, Object value) {
        values.put(id.id, value);
    }

    @Override
    public Object retrieveOption(Config.Option id, Object valueIfMissing) {
        return values.containsKey(id.id) ? values.get(id.id) : valueIfMissing;
    }
}
