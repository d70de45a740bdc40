package text;

/**
 * Starts text builders.
 */
public final class TextBuilders {
    /** A builder holding first and then separator. */
    public static StringBuilder newBuilder(String first, String separator) {
        return new StringBuilder(first).append(separator);
    }
}
