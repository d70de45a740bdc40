/*
 * Tests Utf8Utils in two areas. The first counts the UTF-8 size of text, checking surrogates and
 * detecting int overflow. The second packs up to three pending bytes of an unfinished character
 * into one int, giving -1 for bytes that cannot start or continue a character.
 */
package mlkit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Utf8UtilsTest {

    @Test
    public void encodedLength_countsUtf8Bytes() {
        String text = "a\u00e9\u20ac\ud83d\ude00b";
        // ASCII, U+00E9, U+20AC, a surrogate pair and ASCII again take 1, 2, 3, 4 and 1 bytes,
        // giving 11, the same count the JDK's encoder produces.
        assertEquals(text.getBytes(StandardCharsets.UTF_8).length, Utf8Utils.encodedLength(text));
        assertEquals(11, Utf8Utils.encodedLength(text));
    }

    @Test
    public void partialUtf8Tail_packsPendingBytes() {
        byte[] euro = "\u20ac".getBytes(StandardCharsets.UTF_8);
        // With 1 as the third argument, the result is the first byte itself.
        assertEquals(euro[0], Utf8Utils.partialUtf8Tail(euro, 1, 1));
        int two = Utf8Utils.partialUtf8Tail(euro, 1, 2);
        // The first byte sits in bits 0 to 7, and the second is stored inverted in bits 8 to 15.
        assertEquals(euro[0], (byte) two);
        assertEquals(euro[1], (byte) ~(two >> 8));
    }

    @Test
    public void partialUtf8Triple_packsThreeBytes() {
        byte[] bytes = "\ud83d\ude00".getBytes(StandardCharsets.UTF_8);
        int three = Utf8Utils.partialUtf8Triple(bytes[0], bytes[1], bytes[2]);
        assertEquals(bytes[0], (byte) three);
        assertEquals(bytes[1], (byte) ~(three >> 8));
        // The third byte sits uninverted in bits 16 to 23.
        assertEquals(bytes[2], (byte) (three >> 16));
        // Packing the same three bytes with partialUtf8Tail gives the same int.
        assertEquals(three, Utf8Utils.partialUtf8Tail(bytes, 1, 3));
    }

    @Test
    public void processor_chosenFromPlatformFlags() {
        boolean fast = PlatformSupport.fastArrayAccess && PlatformSupport.fastMemoryAccess;
        // The fast processor is used only when both platform flags are set.
        assertEquals(fast ? FastUtf8Processor.class : SafeUtf8Processor.class, Utf8Utils.impl.getClass());
    }

    @Test
    public void encodedLength_unpairedSurrogateAndOverflow() {
        // Three cases are reported by index and total length: a high surrogate at the end, a lone
        // low surrogate, and a high surrogate followed by a plain letter.
        assertEquals("Unpaired surrogate at index 2 of 3", assertThrows(UnpairedSurrogateException.class,
                () -> Utf8Utils.encodedLength("ab\ud83d")).getMessage());
        assertEquals("Unpaired surrogate at index 2 of 4", assertThrows(UnpairedSurrogateException.class,
                () -> Utf8Utils.encodedLength("ab\ude00\ud83d")).getMessage());
        assertEquals("Unpaired surrogate at index 1 of 3", assertThrows(UnpairedSurrogateException.class,
                () -> Utf8Utils.encodedLength("\u0800\ud83dc")).getMessage());
        CharSequence huge = new CharSequence() {
            public int length() {
                return 720_000_000;
            }

            public char charAt(int index) {
                return '\u0800';
            }

            public CharSequence subSequence(int start, int end) {
                throw new UnsupportedOperationException();
            }
        };
        // 720,000,000 chars of 3 bytes each make 2,160,000,000, which is above Integer.MAX_VALUE,
        // so the count fails with the full total in its message.
        assertEquals("UTF-8 length does not fit in int: 2160000000",
                assertThrows(IllegalArgumentException.class, () -> Utf8Utils.encodedLength(huge)).getMessage());
    }

    @Test
    public void partialTail_malformedBytesAndBadCount() {
        // 0xf5 can never lead a UTF-8 sequence, and 'a' is not a continuation byte, so these calls
        // give -1.
        assertEquals(-1, Utf8Utils.partialUtf8Tail(new byte[] {(byte) 0xf5}, 1, 1));
        assertEquals(-1, Utf8Utils.partialUtf8Tail(new byte[] {(byte) 0xe2, 'a'}, 1, 2));
        // Subtracting 256 gives the negative int that the signed byte would have.
        assertEquals(-1, Utf8Utils.partialUtf8Triple(0xe2 - 256, 0x82 - 256, 'a'));
        assertEquals(-1, Utf8Utils.partialUtf8Triple('a', 0x82 - 256, 0x82 - 256));
        // Four pending bytes are outside the allowed count and trip an assertion.
        assertThrows(AssertionError.class, () -> Utf8Utils.partialUtf8Tail(new byte[4], 1, 4));
    }
}
