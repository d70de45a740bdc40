/*
 * Adapts load callbacks to an ads.FullScreenCallback. Finish, error and task-result events are
 * forwarded, while load start and cancel do nothing. Every forward is skipped when the listener is
 * null.
 */
package app.bridge;

public final class CallbackAdapter extends AdLoadCallback {

    public final ads.FullScreenCallback listener;

    public CallbackAdapter(ads.FullScreenCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadFinish() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public final void onLoadError() {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public final void onLoadCancel() {
    }

    @Override
    public final void onTaskResult(AdErrorInfo error) {
        if (listener != null) {
            // The AdErrorInfo is converted with toAdError before it is handed on.
            listener.onResult(error.toAdError());
        }
    }
}
