package text;

/**
 * Ends a builder's text.
 */
public class TextJoiner {
    /** Appends a and b and returns the whole text. */
    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
