package app.metrics.encoders;

import java.lang.annotation.Annotation;
import java.util.Map;

import util.ProtoMaps;

/**
 * Builds a field's read-only property map, as the encoders do inline for their other fields.
 */
public final class EncoderBuilder {
    private EncoderBuilder() {
    }

    /**
     * Puts value into properties under key's annotation type and returns a read-only copy of
     * source.
     */
    public static Map<Class<?>, Object> of(Annotation key, Map<Class<?>, Object> properties,
            Annotation value, Map<Class<?>, Object> source) {
        properties.put(key.annotationType(), value);
        return ProtoMaps.of(source);
    }
}
