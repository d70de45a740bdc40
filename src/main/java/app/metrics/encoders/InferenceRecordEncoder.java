/*
 * Holds the single shared encoder for InferenceRecord values, built on the encoders library's
 * ObjectEncoder interface. The static block assigns INSTANCE, then builds FieldTag annotations
 * numbered 1 through 4, all in DEFAULT mode. The last tag and one empty map go to
 * EncoderBuilder.of. encode first casts its untyped arguments to the record and the encoding
 * context.
 */
package app.metrics.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class InferenceRecordEncoder implements ObjectEncoder {
    /**
     * Assigned once during class initialization; with no instance fields, the one object can be
     * shared by every caller.
     */
    public static final InferenceRecordEncoder INSTANCE;

    static {
        // Field properties are built but not kept.
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new InferenceRecordEncoder();
        Annotation annotation = new FieldTag(1, mode);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new FieldTag(2, mode);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = new FieldTag(3, mode);
        Map hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        FieldTag fieldTag = new FieldTag(4, mode);
        HashMap hashMap4 = new HashMap();
        // The fourth tag and one empty map fill both argument pairs.
        EncoderBuilder.of(fieldTag, hashMap4, fieldTag, hashMap4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A ClassCastException is raised here if a value of any other type is passed in.
        InferenceRecord inferenceRecord = (InferenceRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
