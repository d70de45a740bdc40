package app.bridge;

/**
 * Tells which characters are trimmed from both ends of each piece; NONE trims nothing.
 */
public interface CharTrimmer {
    CharTrimmer NONE = c -> false;

    boolean matches(char c);
}
