package app.bridge;

/**
 * Hands out track ids: the first, then each next one a step further. nextId must be called first.
 */
public class TrackIdGenerator {
    private final String prefix;
    private final int first;
    private final int step;
    private int id = Integer.MIN_VALUE;

    public TrackIdGenerator(String prefix, int first, int step) {
        this.prefix = prefix;
        this.first = first;
        this.step = step;
    }

    public void nextId() {
        id = id == Integer.MIN_VALUE ? first : id + step;
    }

    public int getTrackId() {
        return id;
    }

    public String getFormatId() {
        return prefix + id;
    }
}
