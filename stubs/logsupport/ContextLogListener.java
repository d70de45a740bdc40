// Stand-in for the Google services log event listener (not served): told of each request sent,
// it notes the request's source and size in the Android log.
package logsupport;

import android.content.Context;
import android.util.Log;

import logtransport.LogTransport;

public final class ContextLogListener {

    public ContextLogListener(Context context) {
        // The context is not needed here.
    }

    /** Called once the request was handed to the upload client. */
    public void onSent(LogTransport.LogRequest request) {
        Log.v("LogTransport", request.transport().logSource + ": " + request.bytes.length + " bytes");
    }
}
