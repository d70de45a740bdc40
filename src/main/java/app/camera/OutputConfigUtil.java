package app.camera;

import cameraconfig.ConfigTypes;
import cameraconfig.SurfaceConfig;

import java.util.List;

public final class OutputConfigUtil {

    /**
     * Adds the given config to the list and returns a new config built from the type and option.
     */
    public static SurfaceConfig addOutputConfig(List<SurfaceConfig> list, SurfaceConfig surfaceConfig, ConfigTypes.ConfigType configType, ConfigTypes.ConfigOption configOption) {
        list.add(surfaceConfig);
        return new SurfaceConfig(configType, configOption);
    }
}
