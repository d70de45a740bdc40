// Stands in for CameraX's options bundle (androidx.camera.core.impl, not served): values held under
// option keys.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Options {
    private final Map<OptionKey<?>, Object> values = new LinkedHashMap<>();

    public <T> void insertOption(OptionKey<T> key, T value) {
        values.put(key, value);
    }

    public boolean containsOption(OptionKey<?> key) {
        return values.containsKey(key);
    }

    /**
     * The value under key; IllegalArgumentException when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(OptionKey<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return (T) values.get(key);
    }

    /**
     * The keys in the order they were first inserted.
     */
    public Set<OptionKey<?>> listOptions() {
        return Collections.unmodifiableSet(values.keySet());
    }

    /**
     * A key; its token is the framework object it stands for (such as a CaptureRequest.Key).
     */
    public static final class OptionKey<T> {
        public final String id;
        private final Object token;

        public OptionKey(String id, Object token) {
            this.id = id;
            this.token = token;
        }

        public Object getToken() {
            return token;
        }
    }
}
