// Stands in for CameraX's stream configuration (androidx.camera.core.impl, not served), collected
// beside the surface configs.
package androidx.camera.core.impl;

public final class StreamConfig {
}
