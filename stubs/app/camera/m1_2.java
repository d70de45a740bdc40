// Stand-in for CameraX's zoom request (not served): sets the camera to a zoom state.
package app.camera;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class m1_2 implements CallbackToFutureAdapter.Resolver<Void> {
    private final n1_2 control;
    private final ZoomState state;

    public m1_2(n1_2 control, ZoomState state) {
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
