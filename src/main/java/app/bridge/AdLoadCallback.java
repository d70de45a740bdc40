package app.bridge;

/**
 * Receives the events of an ad load and the result of its task.
 */
public abstract class AdLoadCallback {
    public abstract void onLoadStart();

    public abstract void onLoadFinish();

    public abstract void onLoadError();

    public abstract void onLoadCancel();

    public abstract void onTaskResult(AdErrorInfo error);
}
