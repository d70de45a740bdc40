/*
 * Exercises LazyFieldEntry, a map entry whose value is a LazyField holding a message in value and
 * its bytes in cache. Reads pass the key through and give null for a null field. setValue swaps in
 * the new message, returns the previous one and drops the cached bytes.
 */
package mlkit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;

import org.junit.Test;

public class LazyFieldEntryTest {

    /**
     * Every entry is keyed "ext", so only the field varies between tests.
     */
    private static LazyFieldEntry<String> entry(LazyField field) {
        return new LazyFieldEntry<>(new AbstractMap.SimpleEntry<>("ext", field));
    }

    @Test
    public void getKey_isTheEntrysKey() {
        assertEquals("ext", entry(null).getKey());
    }

    @Test
    public void getValue_nullReadsNull() {
        assertNull(entry(null).getValue());
    }

    @Test
    public void setValue_replacesMessageAndClearsCache() {
        LazyField field = new LazyField();
        Message old = SystemInfo.newBuilder().instance;
        field.value = old;
        field.cache = new byte[] {1};
        Message next = MlSdkLogEvent.newBuilder().instance;
        // setValue returns the message that was held before the call.
        assertSame(old, entry(field).setValue(next));
        assertSame(next, field.value);
        assertNull(field.cache);
    }

    @Test
    public void heldFieldUnreadableAndNonMessagesRefused() {
        LazyField field = new LazyField();
        assertThrows(NoSuchMethodError.class, () -> entry(field).getValue());
        field.cache = new byte[] {1};
        // Only messages are accepted; a String is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> entry(field).setValue("text"));
        // A refused value leaves the field and its cache as they were.
        assertNull(field.value);
        assertEquals(1, field.cache.length);
    }
}
