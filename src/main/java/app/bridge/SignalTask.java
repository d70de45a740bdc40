package app.bridge;

/**
 * Signal collection run on an executor.
 */
public interface SignalTask {
}
