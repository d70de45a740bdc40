// Stand-in for CameraX's CameraFilter (androidx.camera.core, not served): picks cameras by lens
// facing.
package androidx.camera.core;

public interface CameraFilter {
    /** Whether a camera with this lens facing passes. */
    boolean accepts(int lensFacing);
}
