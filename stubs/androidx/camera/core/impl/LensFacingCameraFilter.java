// Stand-in for CameraX's LensFacingCameraFilter (androidx.camera.core.impl, not served): passes the
// cameras of one lens facing.
package androidx.camera.core.impl;

public class LensFacingCameraFilter implements a0.k_2 {
    private final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean a(int lensFacing) {
        return this.lensFacing == lensFacing;
    }
}
