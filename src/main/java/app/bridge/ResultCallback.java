package app.bridge;

/**
 * Told of a result or of an error.
 */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable t);
}
