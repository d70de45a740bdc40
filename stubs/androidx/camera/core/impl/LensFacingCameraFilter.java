// Stand-in for CameraX's LensFacingCameraFilter (androidx.camera.core.impl, not served): passes the
// cameras of one lens facing.
package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;

public class LensFacingCameraFilter implements CameraFilter {
    private final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean accepts(int lensFacing) {
        return this.lensFacing == lensFacing;
    }
}
