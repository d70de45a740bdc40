/*
 * Builds and sends ML SDK log events for one FirebaseApp and model type. getInstance keeps one
 * shared logger per key, and its constructor reads the app identifiers and version once. logEvent
 * checks a per-app shared preference and stamps the event with a new SystemInfo built from those
 * values. It then serializes the event and sends it through the transport.
 */
package mlkit.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class StatsLogger {

    public static final logging.Logger LOGGER = new logging.Logger("MlStatsLogger", "");
    /**
     * Cache of loggers keyed by the value of c() plus a model suffix. It is guarded by the class
     * lock that getInstance holds.
     */
    public static final Map<String, StatsLogger> INSTANCES = new HashMap<>();

    public final Map<EventType, Long> eventTimes = new HashMap<>();
    public final String packageName;
    public final String versionName;
    public final String appId;
    public final String apiKey;
    public final String projectId;
    public final logtransport.LogTransport transport;
    public final int modelType;
    public final FirebaseApp firebaseApp;

    public StatsLogger(FirebaseApp firebaseApp, int modelType) {
        this.firebaseApp = firebaseApp;
        this.modelType = modelType;
        firebaseApp.a();
        String appIdStr = firebaseApp.getOptions().getApplicationId();
        // Missing option values become empty strings, so these three fields are never null when
        // logEvent copies them into SystemInfo.
        appId = appIdStr != null ? appIdStr : "";
        firebaseApp.a();
        String apiKeyStr = firebaseApp.getOptions().getApiKey();
        apiKey = apiKeyStr != null ? apiKeyStr : "";
        firebaseApp.a();
        String projectIdStr = firebaseApp.getOptions().getProjectId();
        projectId = projectIdStr != null ? projectIdStr : "";
        firebaseApp.a();
        Context context = firebaseApp.getApplicationContext();
        transport = new logtransport.LogTransport(context,
                "FIREBASE_ML_SDK",
                null,
                true,
                new logsupport.ContextLogProvider(context),
                defaults.TransportDefaults.INSTANCE,
                new logsupport.ContextLogListener(context));
        packageName = context.getPackageName();
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // The integer versionCode, not the version name, becomes the version string. If the
            // lookup fails, the error is logged and versionName stays empty.
            version = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logging.Logger logger = CommonUtils.LOGGER;
            String valueOf = String.valueOf(e);
            // 48 is the exact length of the fixed message prefix, so the builder never has to
            // grow.
            logger.error("CommonUtils", new StringBuilder(valueOf.length() + 48)
                    .append("Exception thrown when trying to get app version ").append(valueOf)
                    .toString());
        }
        versionName = version;

    }

    public static synchronized StatsLogger getInstance(FirebaseApp firebaseApp,
            int modelType) {
        String suffix;
        switch (modelType) {
            case 1:
                suffix = "_vision";
                break;
            case 2:
                suffix = "_model";
                break;
            default:
                suffix = "";
        }
        // Example: modelType 1 gives c() + "_vision". Types other than 1 and 2 get no suffix and
        // share one logger per key. The first caller's FirebaseApp and modelType are kept for
        // every later hit on that key.
        String key = firebaseApp.c() + suffix;
        StatsLogger statsLogger = INSTANCES.get(key);
        if (statsLogger == null) {
            statsLogger = new StatsLogger(firebaseApp, modelType);
            INSTANCES.put(key, statsLogger);
        }
        return statsLogger;
    }

    public final boolean isLoggingEnabled() {
        String feature;
        switch (modelType) {
            case 1:
                feature = "vision";
                break;
            case 2:
                feature = "model";
                break;
            default:
                // Other model types never log and never read preferences.
                return false;
        }
        // Logging is on unless the per-app preference turns it off.
        synchronized (InternalPreferences.class) {
            firebaseApp.a();
            // For type 1 the key is "logging_vision_" followed by c(). The class lock serialises
            // this read with any code that also locks InternalPreferences.class.
            return firebaseApp.getApplicationContext().getSharedPreferences("com.google.firebase.ml.internal", Context.MODE_PRIVATE)
                    .getBoolean(String.format("logging_%s_%s", feature, firebaseApp.c()), true);
        }
    }

    public final synchronized void logEvent(MlSdkLogEvent.Builder eventBuilder, EventType metricEvent) {
        if (!isLoggingEnabled()) {
            LOGGER.debug("MlStatsLogger", "Logging is disabled.");
            return;
        }
        String logSource = eventBuilder.instance.getSystemInfo().getLogSource();
        // An empty log source becomes "NA" before it is copied into the new SystemInfo.
        if ("NA".equals(logSource) || "".equals(logSource)) {
            logSource = "NA";
        }
        eventBuilder.ensureMutable();
        MlSdkLogEvent.setEventType(eventBuilder.instance, metricEvent);
        SystemInfo.Builder infoBuilder = SystemInfo.newBuilder();
        infoBuilder.ensureMutable();
        SystemInfo.setPackageName(infoBuilder.instance, packageName);
        infoBuilder.ensureMutable();
        SystemInfo.setAppVersion(infoBuilder.instance, versionName);
        infoBuilder.ensureMutable();
        SystemInfo.setAppId(infoBuilder.instance, appId);
        infoBuilder.ensureMutable();
        SystemInfo.setApiKey(infoBuilder.instance, apiKey);
        infoBuilder.ensureMutable();
        SystemInfo.setProjectId(infoBuilder.instance, projectId);
        infoBuilder.ensureMutable();
        SystemInfo.setLogSource(infoBuilder.instance, logSource);
        infoBuilder.ensureMutable();
        SystemInfo.setSdkVersion(infoBuilder.instance, "15.0.0");
        eventBuilder.ensureMutable();
        // The event's SystemInfo is replaced whole: only the log source carries over, and every
        // other field comes from this logger.
        MlSdkLogEvent.setSystemInfo(eventBuilder.instance, infoBuilder);
        MlSdkLogEvent event = (MlSdkLogEvent) eventBuilder.build();
        logging.Logger logger = LOGGER;
        String valueOf = String.valueOf(event);
        // 30 is the exact length of the message prefix.
        logger.debug("MlStatsLogger", new StringBuilder(valueOf.length() + 30)
                .append("Logging FirebaseMlSdkLogEvent ").append(valueOf)
                .toString());
        // The built event goes out as bytes through the transport created in the constructor.
        transport.new LogRequest(event.toByteArray(), null).send();
    }
}
