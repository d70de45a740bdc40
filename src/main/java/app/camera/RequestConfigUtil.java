/*
 * Appends each given config to its own list, changing both lists, then returns a newly constructed
 * StreamConfig that does not depend on the arguments.
 */
package app.camera;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.StreamConfig;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfigUtil {

    public static StreamConfig addConfigs(List<SurfaceConfig> list, SurfaceConfig surfaceConfig, ArrayList<StreamConfig> list2, StreamConfig streamConfig) {
        list.add(surfaceConfig);
        list2.add(streamConfig);
        return new StreamConfig();
    }
}
