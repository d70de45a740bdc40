// Stand-in for the encoders library's object encoder (not served): writes one object's fields.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    /** Writes value's fields into context, an ObjectEncoderContext. */
    void encode(Object value, Object context) throws IOException;
}
