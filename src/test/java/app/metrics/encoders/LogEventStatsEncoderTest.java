/*
 * Checks LogEventStatsEncoder against a recording ObjectEncoderContext that writes nothing and
 * appends each descriptor and value to two parallel lists. The tests read these lists for field
 * order, for the values passed through, for FieldTag numbers 1 to 3 in DEFAULT mode, and for proof
 * that wrong argument types fail before any field is added.
 */
package app.metrics.encoders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;

import org.junit.Test;

public class LogEventStatsEncoderTest {

    private final List<FieldDescriptor> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    /**
     * Index i of fields and values belongs to the same add call; returning this lets chained add
     * calls keep recording.
     */
    private final ObjectEncoderContext context = new ObjectEncoderContext() {
        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            fields.add(field);
            values.add(value);
            return this;
        }
    };

    @Test
    public void encode_addsThreeFieldsInTagOrder() throws Exception {
        Object key = "text_detect";
        // List equality compares the long[] by identity, so the encoder must hand on the very
        // array object it got.
        Object durations = new long[] {12, 40};
        LogEventStatsEncoder.INSTANCE.encode(new LogEventStats(key, 7L, durations), context);

        assertEquals(Arrays.asList(LogEventStatsEncoder.LOG_EVENT_KEY, LogEventStatsEncoder.EVENT_COUNT,
                LogEventStatsEncoder.INFERENCE_DURATION_STATS), fields);
        assertEquals(Arrays.asList(key, 7L, durations), values);
        for (int i = 0; i < 3; i++) {
            FieldTag tag = fields.get(i).getProperty(FieldTag.class);
            // Each tag equals its position plus one, so the tags are 1, 2, 3 in the order the
            // fields were added.
            assertEquals(i + 1, tag.tag());
            assertEquals(EncodingMode.DEFAULT, tag.mode());
        }
        assertEquals("inferenceDurationStats", fields.get(2).getName());
        // The other encoders' static set-up runs as well.
        assertNotNull(ErrorRecordEncoder.INSTANCE);
        assertNotNull(InferenceRecordEncoder.INSTANCE);
        assertNotNull(ModelEventEncoder.INSTANCE);
    }

    @Test
    public void encode_otherTypesRefusedBeforeWriting() {
        // The first call passes a String as the stats and the second a String as the context. Both
        // throw ClassCastException, and the empty fields list shows the casts come before any add.
        assertThrows(ClassCastException.class, () -> LogEventStatsEncoder.INSTANCE.encode("stats", context));
        assertThrows(ClassCastException.class,
                () -> LogEventStatsEncoder.INSTANCE.encode(new LogEventStats(1, 1, 1), "context"));
        assertTrue(fields.isEmpty());
    }
}
