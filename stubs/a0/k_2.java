// Stand-in for CameraX's CameraFilter (not served): picks cameras by lens facing.
package a0;

public interface k_2 {
    /** Whether a camera with this lens facing passes. */
    boolean a(int lensFacing);
}
