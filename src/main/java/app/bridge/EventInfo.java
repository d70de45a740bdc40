package app.bridge;

/**
 * What is known about one playback event.
 */
public class EventInfo {
}
