// Stand-in for CameraX's ImageAnalysis analyzer wrapper (not served): passes each frame on.
package a0;

public class y_2 implements a0_2.a_2 {
    private final a0_2.a_2 analyzer;

    public y_2(a0_2 analysis, a0_2.a_2 analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void a(g0_2 image) {
        analyzer.a(image);
    }
}
