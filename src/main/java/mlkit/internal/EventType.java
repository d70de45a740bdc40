package mlkit.internal;

/**
 * The kind of a logged event; the wire number is the ordinal.
 */
public enum EventType {
    UNKNOWN_EVENT,
    TEXT_DETECT
}
