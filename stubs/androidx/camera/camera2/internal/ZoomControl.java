// Stand-in for CameraX's ZoomControl (androidx.camera.camera2.internal, not served): the zoom the
// app asks for and the zoom the camera is set to.
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

public class ZoomControl {
    /** The zoom the app asks for. */
    public final ZoomStateImpl currentZoomState = new ZoomStateImpl(1f, 4f);
    /** The last zoom state given to observers. */
    public volatile ZoomState state;
    /** The zoom ratio the camera is set to. */
    public volatile float ratio = 1f;

    /** Gives the state to observers. */
    public void updateLiveData(ZoomState zoomState) {
        state = zoomState;
    }
}
