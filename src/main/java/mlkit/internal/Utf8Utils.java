/*
 * Computes UTF-8 facts for text and byte data. encodedLength counts encoded bytes and rejects
 * unpaired surrogates and int overflow. partialUtf8Tail and partialUtf8Triple pack an unfinished
 * byte sequence into one int, or give -1 when a byte is out of range.
 */
package mlkit.internal;

import codec.Utf8Processor;

public final class Utf8Utils {

    public static final Utf8Processor impl =
            PlatformSupport.fastArrayAccess && PlatformSupport.fastMemoryAccess
                    ? new FastUtf8Processor()
                    : new SafeUtf8Processor();

    // Returns the number of bytes needed to encode the sequence as UTF-8.
    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        // Starts at one byte per char; later steps add only the extra bytes.
        int utf8Length = utf16Length;
        int i = 0;

        while (i < utf16Length && sequence.charAt(i) < '\u0080') {
            i++;
        }

        while (true) {
            if (i >= utf16Length) {
                break;
            }
            char c = sequence.charAt(i);
            if (c < '\u0800') {
                utf8Length += ('\u007f' - c) >>> 31;
                i++;
            } else {
                int utf16LengthLocal = sequence.length();
                int utf8LengthDelta = 0;
                while (i < utf16LengthLocal) {
                    char c2 = sequence.charAt(i);
                    if (c2 < '\u0800') {
                        utf8LengthDelta += ('\u007f' - c2) >>> 31;
                    } else {
                        utf8LengthDelta += 2;
                        if ('\ud800' <= c2 && c2 <= '\udfff') {
                            // A surrogate whose code point stays below 65536 has no partner. A
                            // valid pair adds 2 over two chars and skips its low half, so it
                            // counts four bytes.
                            if (Character.codePointAt(sequence, i) < 65536) {
                                throw new UnpairedSurrogateException(i, utf16LengthLocal);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                utf8Length += utf8LengthDelta;
                break;
            }
        }

        // A total below the char count means the int wrapped; the message adds 2^32 to show the
        // true length.
        if (utf8Length >= utf16Length) {
            return utf8Length;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
    }

    // Packs the trailing bytes of an incomplete UTF-8 sequence into one value, or -1 if they are malformed.
    public static int partialUtf8Tail(byte[] bytes, int state, int offset) {
        int partialTail = 0;

        byte pending = bytes[state - 1];
        // This is the number of bytes after the pending one; any value other than 0, 1 or 2 throws
        // AssertionError.
        switch (offset - state) {
            case 0:
                partialTail = pending > -12 ? -1 : pending;
                break;
            case 1:
                partialTail = pending;
                byte b = bytes[state];
                if (partialTail > -12 || b > -65) {
                    partialTail = -1;
                } else {
                    partialTail ^= b << 8;
                }
                break;
            case 2:
                partialTail = partialUtf8Triple(pending, bytes[state], bytes[state + 1]);
                break;
            default:
                throw new AssertionError();
        }
        return partialTail;
    }

    public static int partialUtf8Triple(int b1, int b2, int b3) {
        if (b1 <= -12 && b2 <= -65 && b3 <= -65) {
            // Shifts bind tighter than ^, so b2 lands in bits 8-15 and b3 in bits 16-23, XORed
            // over the sign-extended earlier bytes.
            return b1 ^ b2 << 8 ^ b3 << 16;
        } else {
            return -1;
        }
    }
}
