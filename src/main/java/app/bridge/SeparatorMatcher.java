package app.bridge;

/**
 * Tells which characters separate the pieces of a text.
 */
public interface SeparatorMatcher {
    boolean matches(char c);
}
