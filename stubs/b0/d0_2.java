// Stand-in for CameraX's ImageAnalysisConfig (not served): the image analysis options.
package b0;

public class d0_2 implements y_2 {
    /** Back-pressure strategy. */
    public static final y_2.a_2 s = new y_2.a_2("backpressureStrategy");
    private final y_2 options;

    public d0_2(y_2 options) {
        this.options = options;
    }

    @Override
    public Object d(y_2.a_2 key, Object def) {
        return options.d(key, def);
    }
}
