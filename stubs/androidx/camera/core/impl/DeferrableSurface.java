// Stand-in for CameraX's DeferrableSurface (androidx.camera.core.impl, not served): a place for a
// Surface made later.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
