package app.bridge;

/**
 * The failure of a network request.
 */
public class LoadError extends Exception {
    public LoadError(String message) {
        super(message);
    }
}
