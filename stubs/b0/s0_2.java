// Stand-in for CameraX's MutableOptionsBundle (not served): options set by key.
package b0;

import java.util.HashMap;
import java.util.Map;

public class s0_2 implements y_2 {
    private final Map<String, Object> values = new HashMap<>();

    /** A new empty bundle. */
    public static s0_2 y() {
        return new s0_2();
    }

    /** Sets the option. */
    public void A(y_2.a_2 key, y_2.c_2 priority, Object value) {
        values.put(key.id, value);
    }

    @Override
    public Object d(y_2.a_2 key, Object def) {
        return values.containsKey(key.id) ? values.get(key.id) : def;
    }
}
