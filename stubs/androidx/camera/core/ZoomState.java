// Stand-in for CameraX's ZoomState (androidx.camera.core, not served): a snapshot of a zoom ratio
// and its linear zoom.
package androidx.camera.core;

public class ZoomState {
    public final float ratio;
    public final float linear;

    public ZoomState(float ratio, float linear) {
        this.ratio = ratio;
        this.linear = linear;
    }
}
