package app.bridge;

/**
 * Told of a response decoded as a string.
 */
public interface StringListener {
    void onResponse(String response);
}
