package app.bridge;

/**
 * Receives one track's format and its samples.
 */
public interface TrackSink {
    void setFormat(MediaFormat format);

    void sampleData(long timeUs, byte[] data);
}
