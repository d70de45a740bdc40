package app.startup;

/**
 * Thrown when a component or one of its dependencies could not be created.
 */
public final class InitializationException extends RuntimeException {

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
