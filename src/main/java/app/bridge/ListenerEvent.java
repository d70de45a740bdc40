package app.bridge;

/**
 * An event handed to one listener with the flags of what happened.
 */
public interface ListenerEvent {
    void onEvent(Object listener, EventFlags flags);
}
