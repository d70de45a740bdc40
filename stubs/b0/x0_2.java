// Stand-in for CameraX's PreviewConfig (not served): the preview options.
package b0;

public class x0_2 implements y_2 {
    private final y_2 options;

    public x0_2(y_2 options) {
        this.options = options;
    }

    @Override
    public Object d(y_2.a_2 key, Object def) {
        return options.d(key, def);
    }
}
