package app.metrics.encoders;

/**
 * How often one kind of log event occurred and how long its inferences took.
 */
public final class LogEventStats {
    public final Object logEventKey;
    public final long eventCount;
    public final Object inferenceDurationStats;

    public LogEventStats(Object logEventKey, long eventCount, Object inferenceDurationStats) {
        this.logEventKey = logEventKey;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
