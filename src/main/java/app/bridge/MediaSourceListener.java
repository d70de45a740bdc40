package app.bridge;

/**
 * Counts the preparations of the owner's wrapped media sources.
 */
public class MediaSourceListener {
    public final Object owner;
    public int prepared;

    public MediaSourceListener(Object owner) {
        this.owner = owner;
    }

    public void onPrepared() {
        prepared++;
    }
}
