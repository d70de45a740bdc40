package app.bridge;

/**
 * A call made on the measurement service.
 */
public interface MeasurementCall {
    void logEvent(MeasurementService service);
}
