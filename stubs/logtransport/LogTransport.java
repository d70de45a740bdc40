// Stand-in for the Google services event logger (not served): stamps each request with its log
// source and time and hands it to the upload client, then tells the listener.
package logtransport;

import android.content.Context;

import defaults.TransportDefaults;
import logsupport.ContextLogListener;
import logsupport.ContextLogProvider;

public final class LogTransport {
    public final String logSource;
    public final ContextLogProvider provider;
    public final TransportDefaults clock;
    public final ContextLogListener listener;

    public LogTransport(Context context, String logSource, String account, boolean anonymous,
            ContextLogProvider provider, TransportDefaults clock, ContextLogListener listener) {
        // The context, account (null for none) and anonymous flag matter only for an upload.
        this.logSource = logSource;
        this.provider = provider;
        this.clock = clock;
        this.listener = listener;
    }

    /** One event's bytes, on their way out through this transport. */
    public final class LogRequest {
        public final byte[] bytes;
        /** Where the event was logged from; null for none. */
        public final String tag;
        public long timeMillis;

        public LogRequest(byte[] bytes, String tag) {
            this.bytes = bytes;
            this.tag = tag;
        }

        public LogTransport transport() {
            return LogTransport.this;
        }

        /** Stamps the time and sends the request. */
        public void send() {
            timeMillis = clock.currentTimeMillis();
            provider.send(this);
            listener.onSent(this);
        }
    }
}
