/*
 * Holds the single shared encoder for ModelEventRecord values, built on the encoders library's
 * ObjectEncoder interface. The static block assigns INSTANCE, then builds FieldTag annotations
 * numbered 1 through 3 in DEFAULT mode. The third tag goes to EncoderBuilder.of with one empty
 * map. encode casts both of its untyped arguments first.
 */
package app.metrics.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ModelEventEncoder implements ObjectEncoder {
    public static final ModelEventEncoder INSTANCE;

    static {
        // Field properties are built but not kept.
        EncodingMode mode = EncodingMode.DEFAULT;
        // Assigned once in the static block; the class has no instance fields.
        INSTANCE = new ModelEventEncoder();
        Annotation annotation = new FieldTag(1, mode);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new FieldTag(2, mode);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        FieldTag fieldTag = new FieldTag(3, mode);
        HashMap hashMap3 = new HashMap();
        // The same tag and map are passed in both argument pairs.
        EncoderBuilder.of(fieldTag, hashMap3, fieldTag, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ModelEventRecord modelEventRecord = (ModelEventRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
