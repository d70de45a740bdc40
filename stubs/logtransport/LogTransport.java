// Stand-in for the Google services event logger (not served): hands each request, under its log
// source, to the upload client, then tells the listener.
package logtransport;

import android.content.Context;

import defaults.TransportDefaults;
import logsupport.ContextLogListener;
import logsupport.ContextLogProvider;

public final class LogTransport {
    public final String logSource;
    public final ContextLogProvider provider;
    public final ContextLogListener listener;

    public LogTransport(Context context, String logSource, String account, boolean anonymous,
            ContextLogProvider provider, TransportDefaults clock, ContextLogListener listener) {
        // The context, account (null for none) and anonymous flag matter only for an upload; the
        // clock only for a time stamp, which nothing reads.
        this.logSource = logSource;
        this.provider = provider;
        this.listener = listener;
    }

    /** One event's bytes, on their way out through this transport. */
    public final class LogRequest {
        public final byte[] bytes;

        /** tag: where the event was logged from; null for none. */
        public LogRequest(byte[] bytes, String tag) {
            this.bytes = bytes;
        }

        public LogTransport transport() {
            return LogTransport.this;
        }

        /** Sends the request. */
        public void send() {
            provider.send(this);
            listener.onSent(this);
        }
    }
}
