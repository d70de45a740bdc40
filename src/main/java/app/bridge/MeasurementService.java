package app.bridge;

import android.os.Bundle;

/**
 * Receives measurement events: their origin, name and parameters.
 */
public interface MeasurementService {
    void sendEvent(String origin, String name, Bundle params);
}
