/*
 * Checks StatsLogger under Robolectric. Instances are cached per app and model type, and logging
 * is switched on or off per feature in shared preferences. logEvent stamps system info from the
 * app's options into the event before queuing it on the transport. Each test initializes its own
 * named FirebaseApp, so cached loggers and preference keys from one test never reach another.
 */
package mlkit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.List;

import logtransport.LogTransport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatsLoggerTest {

    /**
     * The options supply project id, API key and app id, all of which show up in the event's
     * system info.
     */
    private static FirebaseApp app(String name) {
        return FirebaseApp.initialize(RuntimeEnvironment.getApplication(), name,
                new FirebaseOptions("proj-1", "key-1", "app-1"));
    }

    private static void setLogging(FirebaseApp app, String feature, boolean on) {
        // The key joins the feature name with the app's c() value. commit writes synchronously, so
        // the very next check sees the new value.
        app.getApplicationContext().getSharedPreferences("com.google.firebase.ml.internal", Context.MODE_PRIVATE).edit()
                .putBoolean("logging_" + feature + "_" + app.c(), on).commit();
    }

    @Test
    public void getInstance_onePerAppKeyAndModelType() {
        FirebaseApp app = app("instances");
        StatsLogger vision = StatsLogger.getInstance(app, 1);
        // Repeated calls with the same app and type return the cached instance.
        assertSame(vision, StatsLogger.getInstance(app, 1));
        assertNotSame(vision, StatsLogger.getInstance(app, 2));
        assertNotSame(vision, StatsLogger.getInstance(app("instances-other"), 1));
        // Types other than vision and model share the bare key.
        assertSame(StatsLogger.getInstance(app, 0), StatsLogger.getInstance(app, 7));
        // appId comes from the app id in the options.
        assertEquals("app-1", vision.appId);
    }

    @Test
    public void isLoggingEnabled_fromPreferences() {
        FirebaseApp app = app("enabled");
        StatsLogger vision = StatsLogger.getInstance(app, 1);
        // With no preference stored, vision logging is on.
        assertTrue(vision.isLoggingEnabled());
        setLogging(app, "vision", false);
        assertFalse(vision.isLoggingEnabled());
        // Turning vision off leaves the model logger on.
        assertTrue(StatsLogger.getInstance(app, 2).isLoggingEnabled());
        // Type 3 reports logging as off even though nothing was stored for it.
        assertFalse(StatsLogger.getInstance(app, 3).isLoggingEnabled());
    }

    @Test
    public void logEvent_sendsStampedEvent() {
        StatsLogger logger = StatsLogger.getInstance(app("send"), 1);
        MlSdkLogEvent.Builder builder = MlSdkLogEvent.newBuilder();
        logger.logEvent(builder, EventType.TEXT_DETECT);

        // The transport's provider keeps sent requests in a list, which the test reads directly.
        List<LogTransport.LogRequest> sent = logger.transport.provider.queue;
        assertEquals(1, sent.size());
        MlSdkLogEvent event = builder.instance;
        // The sent bytes are the serialized form of the builder's own instance, so logEvent
        // changes the caller's builder in place.
        assertTrue(java.util.Arrays.equals(event.toByteArray(), sent.get(0).bytes));
        String text = event.toString();
        // The package name is that of the running app, followed by ids and keys from the options.
        // The log source falls back to NA when the caller set none.
        assertTrue(text, text.startsWith("system_info { package_name: \"app.qrscanner.barcodereader\""));
        assertTrue(text, text.contains("app_id: \"app-1\" api_key: \"key-1\" project_id: \"proj-1\" "
                + "log_source: \"NA\" sdk_version: \"15.0.0\" } event_type: TEXT_DETECT"));
    }

    @Test
    public void logEvent_logSourceKeptAndDisabledLoggerSendsNothing() {
        FirebaseApp app = app("rules");
        StatsLogger logger = StatsLogger.getInstance(app, 2);
        // A log source set by the caller is carried over into the new system info.
        MlSdkLogEvent.Builder builder = MlSdkLogEvent.newBuilder();
        SystemInfo.Builder info = SystemInfo.newBuilder();
        SystemInfo.setLogSource(info.instance, "scanner");
        MlSdkLogEvent.setSystemInfo(builder.instance, info);
        logger.logEvent(builder, EventType.UNKNOWN_EVENT);
        assertEquals("scanner", builder.instance.getSystemInfo().getLogSource());
        assertEquals(1, logger.transport.provider.queue.size());

        setLogging(app, "model", false);
        // Cleared so that only lines from the next call are counted.
        ShadowLog.clear();
        logger.logEvent(MlSdkLogEvent.newBuilder(), EventType.TEXT_DETECT);
        // Still one request, because the disabled call queued nothing.
        assertEquals(1, logger.transport.provider.queue.size());
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("MlStatsLogger");
        // Exactly one debug line under MlStatsLogger records the skipped event.
        assertEquals(1, lines.size());
        assertEquals(Log.DEBUG, lines.get(0).type);
        assertEquals("Logging is disabled.", lines.get(0).msg);
        // A type that never logs sends nothing either.
        StatsLogger other = StatsLogger.getInstance(app, 0);
        other.logEvent(MlSdkLogEvent.newBuilder(), EventType.TEXT_DETECT);
        assertTrue(other.transport.provider.queue.isEmpty());
    }
}
