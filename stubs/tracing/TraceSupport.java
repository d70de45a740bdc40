// Stands in for a tracing library's helper: whether system tracing is on.
package tracing;

import android.os.Trace;

public final class TraceSupport {

    /**
     * True while the system is recording a trace.
     */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
