package app.camera;

import cameraconfig.SurfaceConfig;
import cameraconfig.StreamConfig;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfigUtil {

    public static StreamConfig addConfigs(List<SurfaceConfig> list, SurfaceConfig surfaceConfig, ArrayList<StreamConfig> list2, StreamConfig streamConfig) {
        // Both items are appended, and a fresh StreamConfig is returned.
        list.add(surfaceConfig);
        list2.add(streamConfig);
        return new StreamConfig();
    }
}
