// Stand-in for CameraX's ImageAnalysis (androidx.camera.core, not served): hands the camera's
// frames to its analyzer on the analyzer's executor.
package androidx.camera.core;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {

    /** The analyzer: told of each frame. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** Builder over the options. */
    public static class Builder {
        private final MutableOptionsBundle options;

        public Builder(MutableOptionsBundle options) {
            this.options = options;
        }

        public ImageAnalysisConfig getUseCaseConfig() {
            return new ImageAnalysisConfig(options);
        }
    }

    /** Holds the analyzer and its executor. */
    public static final class AnalyzerHolder {
        private Executor executor;
        private Analyzer analyzer;

        public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        /** Runs the analyzer on the frame on its executor; false when there is none. */
        synchronized boolean deliver(ImageProxy frame) {
            if (analyzer == null) {
                return false;
            }
            Analyzer target = analyzer;
            executor.execute(() -> target.analyze(frame));
            return true;
        }
    }

    /** Lock around the analyzer changes. */
    public final Object analysisLock = new Object();
    public final AnalyzerHolder analyzerHolder = new AnalyzerHolder();
    /** The analyzer the app set, null when cleared. */
    public Analyzer subscribedAnalyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
        currentConfig = config;
    }

    /** Clears the analyzer: the use case goes inactive. */
    public void clearAnalyzer() {
        synchronized (analysisLock) {
            analyzerHolder.setAnalyzer(null, null);
            if (subscribedAnalyzer != null) {
                state = 2;
                notifyState();
            }
            subscribedAnalyzer = null;
        }
    }

    /** Called by the camera with a frame it took. */
    boolean deliver(ImageProxy frame) {
        return analyzerHolder.deliver(frame);
    }
}
