/*
 * Holds the single shared encoder for ErrorRecord values, built on the encoders library's
 * ObjectEncoder interface. The static block assigns INSTANCE first, then builds FieldTag
 * annotations numbered 1 through 5, all in DEFAULT mode. The fifth tag and one empty map go to
 * EncoderBuilder.of. encode casts its two untyped arguments to the record and the encoding context
 * before anything else.
 */
package app.metrics.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ErrorRecordEncoder implements ObjectEncoder {
    /**
     * Assigned once in the static block; the class declares no instance fields, so every caller
     * shares this one object.
     */
    public static final ErrorRecordEncoder INSTANCE;

    static {
        // Field properties are built but not kept.
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new ErrorRecordEncoder();
        // Each map is keyed by the annotation's type, so it can hold only one FieldTag.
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
        Annotation annotation4 = new FieldTag(4, mode);
        Map hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        FieldTag fieldTag = new FieldTag(5, mode);
        HashMap hashMap5 = new HashMap();
        // The same tag and the same empty map are passed in both argument pairs.
        EncoderBuilder.of(fieldTag, hashMap5, fieldTag, hashMap5);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The interface takes plain Objects, so a value of any other type fails here with
        // ClassCastException.
        ErrorRecord errorRecord = (ErrorRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
