// Stand-in for the Google services log upload client (not served): keeps the requests handed to
// it in a queue; nothing is uploaded, nothing touches the network.
package logsupport;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logtransport.LogTransport;

public final class ContextLogProvider {
    /** The requests received, oldest first. */
    public final List<LogTransport.LogRequest> queue = new ArrayList<>();

    public ContextLogProvider(Context context) {
        // The context is not needed here.
    }

    /** Takes one request. */
    public synchronized void send(LogTransport.LogRequest request) {
        queue.add(request);
    }
}
