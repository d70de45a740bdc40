// Stand-in for the encoders library's object encoder context (not served): receives the fields.
package encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    /** Adds one field's value; returns this context for chaining. */
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
