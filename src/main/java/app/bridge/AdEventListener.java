package app.bridge;

/**
 * Listens to the ad events a web view reports under the name it was registered for.
 */
public interface AdEventListener {
}
