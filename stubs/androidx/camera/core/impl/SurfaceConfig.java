// Stand-in for CameraX's SurfaceConfig (androidx.camera.core.impl, not served): one output's format
// (and size class).
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public final ConfigTypes.ConfigType type;

    public SurfaceConfig(ConfigTypes.ConfigType type, ConfigTypes.ConfigOption option) {
        this.type = type;
    }
}
