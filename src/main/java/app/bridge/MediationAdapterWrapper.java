package app.bridge;

/**
 * Holds a mediation adapter of any network.
 */
public class MediationAdapterWrapper {
    public final Object adapter;

    public MediationAdapterWrapper(Object adapter) {
        this.adapter = adapter;
    }
}
