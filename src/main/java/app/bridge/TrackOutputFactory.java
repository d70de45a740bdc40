package app.bridge;

/**
 * Makes the sink for a track of the given id and type.
 */
public interface TrackOutputFactory {
    TrackSink track(int id, int type);
}
