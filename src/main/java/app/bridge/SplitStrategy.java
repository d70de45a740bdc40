package app.bridge;

/**
 * Finds the separators of a text with its matcher.
 */
public class SplitStrategy {
    private final SeparatorMatcher matcher;

    public SplitStrategy(SeparatorMatcher matcher) {
        this.matcher = matcher;
    }

    /** The index of the first separator at or after start, or -1. */
    public int separatorAt(CharSequence text, int start) {
        for (int i = start; i < text.length(); i++) {
            if (matcher.matches(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
