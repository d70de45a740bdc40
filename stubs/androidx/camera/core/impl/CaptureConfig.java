// Stand-in for CameraX's CaptureConfig (androidx.camera.core.impl, not served): surfaces, template,
// options and tag of a request.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureConfig {
    public static final Options.OptionKey<Integer> OPTION_ROTATION =
            new Options.OptionKey<>("captureConfig.rotation", null);
    public static final Options.OptionKey<Integer> OPTION_JPEG_QUALITY =
            new Options.OptionKey<>("captureConfig.jpegQuality", null);

    private final List<DeferrableSurface> surfaces;
    public final Options options;
    public final int templateType;
    public final Object tag;

    public CaptureConfig(List<DeferrableSurface> surfaces, Options options, int templateType,
            Object tag) {
        this.surfaces = new ArrayList<>(surfaces);
        this.options = options;
        this.templateType = templateType;
        this.tag = tag;
    }

    public List<DeferrableSurface> getSurfaces() {
        return Collections.unmodifiableList(surfaces);
    }

    /**
     * Supplies a use case's capture options; the empty provider supplies none.
     */
    public interface ConfigOptionsProvider {
    }
}
