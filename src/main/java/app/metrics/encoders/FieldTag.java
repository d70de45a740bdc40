package app.metrics.encoders;

import java.lang.annotation.Annotation;

/**
 * A field's wire number and integer encoding, kept as an annotation value in a field's property
 * map under its own type.
 */
public final class FieldTag implements Annotation {
    private final int tag;
    private final EncodingMode mode;

    public FieldTag(int tag, EncodingMode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    public int tag() {
        return tag;
    }

    public EncodingMode mode() {
        return mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }
}
