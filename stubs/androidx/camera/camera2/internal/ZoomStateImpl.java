// Stand-in for CameraX's ZoomStateImpl (androidx.camera.camera2.internal, not served): a linear
// zoom in [0, 1] and the zoom ratio it gives between the camera's minimum and maximum.
package androidx.camera.camera2.internal;

public class ZoomStateImpl {
    public final float min;
    public final float max;
    public float ratio;
    public float linear;

    public ZoomStateImpl(float min, float max) {
        this.min = min;
        this.max = max;
        this.ratio = min;
    }

    /** Sets the linear zoom; one outside [0, 1] is refused. */
    public void setLinearZoom(float linearZoom) {
        if (linearZoom > 1f || linearZoom < 0f) {
            throw new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0..1]");
        }
        linear = linearZoom;
        ratio = min + (max - min) * linearZoom;
    }
}
