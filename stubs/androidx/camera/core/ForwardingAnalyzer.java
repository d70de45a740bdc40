// Stand-in for the analyzer that CameraX's ImageAnalysis.setAnalyzer wraps around the app's
// analyzer (not served): passes each frame on.
package androidx.camera.core;

public class ForwardingAnalyzer implements ImageAnalysis.Analyzer {
    private final ImageAnalysis.Analyzer analyzer;

    public ForwardingAnalyzer(ImageAnalysis analysis, ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void analyze(ImageProxy image) {
        analyzer.analyze(image);
    }
}
