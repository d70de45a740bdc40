// Stands in for a camera library's surface config: one output's format (and size class).
package cameraconfig;

public final class SurfaceConfig {
    public final ConfigTypes.ConfigType type;

    public SurfaceConfig(ConfigTypes.ConfigType type, ConfigTypes.ConfigOption option) {
        this.type = type;
    }
}
