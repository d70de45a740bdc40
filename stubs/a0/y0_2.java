// Stand-in for CameraX's ZoomState snapshot (not served): a zoom ratio and its linear zoom.
package a0;

public class y0_2 {
    public final float ratio;
    public final float linear;

    public y0_2(float ratio, float linear) {
        this.ratio = ratio;
        this.linear = linear;
    }
}
