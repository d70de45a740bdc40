// Stand-in for CameraX's PreviewConfig (androidx.camera.core.impl, not served): the preview options.
package androidx.camera.core.impl;

public class PreviewConfig implements Config {
    private final Config options;

    public PreviewConfig(Config options) {
        this.options = options;
    }

    @Override
    public Object retrieveOption(Config.Option id, Object valueIfMissing) {
        return options.retrieveOption(id, valueIfMissing);
    }
}
