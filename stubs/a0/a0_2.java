// Stand-in for CameraX's ImageAnalysis (not served): hands the camera's frames to its analyzer on
// the analyzer's executor.
package a0;

import java.util.concurrent.Executor;

public class a0_2 extends UseCase {

    /** The analyzer: told of each frame. */
    public interface a_2 {
        void a(g0_2 image);
    }

    /** Builder over the options. */
    public static class c_2 {
        private final androidx.camera.core.impl.MutableOptionsBundle options;

        public c_2(androidx.camera.core.impl.MutableOptionsBundle options) {
            this.options = options;
        }

        public androidx.camera.core.impl.ImageAnalysisConfig b() {
            return new androidx.camera.core.impl.ImageAnalysisConfig(options);
        }
    }

    /** Holds the analyzer and its executor. */
    public static final class AnalyzerHolder {
        private Executor executor;
        private a_2 analyzer;

        public synchronized void f(Executor executor, a_2 analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        /** Runs the analyzer on the frame on its executor; false when there is none. */
        synchronized boolean deliver(g0_2 frame) {
            if (analyzer == null) {
                return false;
            }
            a_2 target = analyzer;
            executor.execute(() -> target.a(frame));
            return true;
        }
    }

    /** Lock around the analyzer changes. */
    public final Object m = new Object();
    public final AnalyzerHolder l = new AnalyzerHolder();
    /** The analyzer the app set, null when cleared. */
    public a_2 n;

    public a0_2(androidx.camera.core.impl.ImageAnalysisConfig config) {
        f = config;
    }

    /** Clears the analyzer: the use case goes inactive. */
    public void q() {
        synchronized (m) {
            l.f(null, null);
            if (n != null) {
                c = 2;
                i();
            }
            n = null;
        }
    }

    /** Called by the camera with a frame it took. */
    boolean deliver(g0_2 frame) {
        return l.deliver(frame);
    }
}
