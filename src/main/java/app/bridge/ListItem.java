package app.bridge;

/**
 * An entry in one of the two lists of a list pair.
 */
public class ListItem {
}
