// Stands in for the kinds of CameraX's SurfaceConfig (androidx.camera.core.impl, not served): the
// stream format and size class.
package androidx.camera.core.impl;

public final class ConfigTypes {

    public enum ConfigType {
        YUV, JPEG
    }

    public enum ConfigOption {
        VGA, MAXIMUM
    }
}
