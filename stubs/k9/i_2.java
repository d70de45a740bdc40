// Stand-in for ML Kit's MlKitContext (not served): the process's components, looked up by class.
package k9;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static final i_2 INSTANCE = new i_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private i_2() {
        components.put(o9.d_2.class, new o9.d_2());
    }

    public static i_2 c() {
        return INSTANCE;
    }

    /** The component of this class. */
    public <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No component " + type.getName());
        }
        return type.cast(component);
    }
}
