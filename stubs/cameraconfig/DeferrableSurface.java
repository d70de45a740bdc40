// Stands in for a camera library's deferrable surface: a place for a Surface made later.
package cameraconfig;

public class DeferrableSurface {
}
