/*
 * Appends the given SurfaceConfig to the caller's list, changing that list, and returns a separate
 * new SurfaceConfig built from the type and option.
 */
package app.camera;

import androidx.camera.core.impl.ConfigTypes;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.List;

public final class OutputConfigUtil {

    public static SurfaceConfig addOutputConfig(List<SurfaceConfig> list, SurfaceConfig surfaceConfig, ConfigTypes.ConfigType configType, ConfigTypes.ConfigOption configOption) {
        list.add(surfaceConfig);
        return new SurfaceConfig(configType, configOption);
    }
}
