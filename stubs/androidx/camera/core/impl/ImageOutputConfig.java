// Stand-in for CameraX's ImageOutputConfig (androidx.camera.core.impl, not served): the output size
// option keys.
package androidx.camera.core.impl;

public interface ImageOutputConfig {
    /** Target aspect ratio. */
    Config.Option OPTION_TARGET_ASPECT_RATIO = new Config.Option("targetAspectRatio");
    /** Target resolution. */
    Config.Option OPTION_TARGET_RESOLUTION = new Config.Option("targetResolution");
}
