package builders;

/**
 * Appends the lines of a card text.
 */
public class CardLineAppender {
    /** Appends the four parts in order (such as a key, ':', its value and a line break). */
    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
