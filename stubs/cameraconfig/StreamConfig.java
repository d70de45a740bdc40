// Stands in for a camera library's stream config, collected beside the surface configs.
package cameraconfig;

public final class StreamConfig {
}
