// Stand-in for CameraX's ImageAnalysisConfig (androidx.camera.core.impl, not served): the image
// analysis options.
package androidx.camera.core.impl;

public class ImageAnalysisConfig implements Config {
    /** Back-pressure strategy. */
    public static final Config.Option OPTION_BACKPRESSURE_STRATEGY = new Config.Option("backpressureStrategy");
    private final Config options;

    public ImageAnalysisConfig(Config options) {
        this.options = options;
    }

    @Override
    public Object retrieveOption(Config.Option id, Object valueIfMissing) {
        return options.retrieveOption(id, valueIfMissing);
    }
}
