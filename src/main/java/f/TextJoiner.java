package f;

/**
 * text.TextJoiner under another name.
 */
public class TextJoiner extends text.TextJoiner {
}
