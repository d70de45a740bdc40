// Stand-in for the encoders library's field descriptor (not served): a field's name and its
// properties, keyed by annotation type.
package encoders;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    /** The third argument is unused and may be null. */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties, Object unused) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    /** The property kept under type, or null. */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return type.cast(properties.get(type));
    }

}
