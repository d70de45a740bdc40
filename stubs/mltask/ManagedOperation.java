// Stand-in for an ML operation whose resources Firebase ML loads before first use (not served).
package mltask;

public interface ManagedOperation {
    /** Brings up what the operation needs (its model); called once before the first run. */
    void load() throws Exception;
}
