// Stand-in for the resolver of CameraX's ZoomControl that submits a zoom state to the camera (not
// served): sets the camera to a zoom state.
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ZoomRatioRequest implements CallbackToFutureAdapter.Resolver<Void> {
    private final ZoomControl control;
    private final ZoomState state;

    public ZoomRatioRequest(ZoomControl control, ZoomState state) {
        this.control = control;
        this.state = state;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        control.ratio = state.ratio;
        completer.set(null);
        return "setZoomRatio";
    }
}
