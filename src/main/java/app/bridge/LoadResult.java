package app.bridge;

/**
 * The outcome of a finished load.
 */
public class LoadResult {
}
