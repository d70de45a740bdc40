/*
 * Encodes LogEventStats values as three numbered fields. The static block pairs each field name
 * with a FieldTag annotation that carries its number, 1 to 3, in DEFAULT mode. ProtoMaps.of wraps
 * each annotation into a FieldDescriptor, and the descriptors are kept as constants. encode then
 * writes logEventKey, eventCount and inferenceDurationStats to the context in that order, each
 * under its own descriptor.
 */
package app.metrics.encoders;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import util.ProtoMaps;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class LogEventStatsEncoder implements ObjectEncoder {
    public static final LogEventStatsEncoder INSTANCE;
    /**
     * Each descriptor's properties map holds exactly one entry, its FieldTag, keyed by the
     * annotation type.
     */
    public static final FieldDescriptor LOG_EVENT_KEY;
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION_STATS;

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        INSTANCE = new LogEventStatsEncoder();
        Annotation annotation = new FieldTag(1, mode);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        // For example, logEventKey carries tag number 1, while inferenceDurationStats carries
        // number 3; the third constructor argument is passed as null.
        LOG_EVENT_KEY = new FieldDescriptor("logEventKey", ProtoMaps.of(hashMap), null);
        Annotation annotation2 = new FieldTag(2, mode);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        EVENT_COUNT = new FieldDescriptor("eventCount", ProtoMaps.of(hashMap2), null);
        Annotation annotation3 = new FieldTag(3, mode);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        INFERENCE_DURATION_STATS = new FieldDescriptor("inferenceDurationStats", ProtoMaps.of(hashMap3), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // This cast fails with ClassCastException if the framework passes any type other than
        // LogEventStats.
        LogEventStats logEventStats = (LogEventStats) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(LOG_EVENT_KEY, logEventStats.logEventKey);
        objectEncoderContext.add(EVENT_COUNT, logEventStats.eventCount);
        objectEncoderContext.add(INFERENCE_DURATION_STATS, logEventStats.inferenceDurationStats);
    }
}
