// Stand-in for CameraX's CameraSelector (androidx.camera.core, not served): a camera passes when
// every filter passes it.
package androidx.camera.core;

import java.util.LinkedHashSet;

public class CameraSelector {
    private final LinkedHashSet<CameraFilter> filters;

    public CameraSelector(LinkedHashSet<CameraFilter> filters) {
        this.filters = filters;
    }

    /** Whether a camera with this lens facing passes every filter. */
    public boolean accepts(int lensFacing) {
        for (CameraFilter filter : filters) {
            if (!filter.accepts(lensFacing)) {
                return false;
            }
        }
        return true;
    }
}
