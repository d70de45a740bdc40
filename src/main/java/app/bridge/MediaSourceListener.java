package app.bridge;

/**
 * Listens to the owner's wrapped media sources.
 */
public class MediaSourceListener {
    public final Object owner;

    public MediaSourceListener(Object owner) {
        this.owner = owner;
    }
}
