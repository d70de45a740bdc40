/*
 * Holds seven strings about the app that logs an event and hands them as fields 1 to 7 to
 * Message's FieldWriter, so toByteArray and toString both leave out any field still empty. The
 * static setters change whatever instance they are given; copying a built instance is left to
 * Builder.ensureMutable.
 */
package mlkit.internal;

/**
 * Who logs an event: the app's package, version and identity, the log source and the SDK version.
 */
public final class SystemInfo extends Message {
    /** The value read where no system info was set: every field empty. */
    static final SystemInfo DEFAULT = new SystemInfo();

    /**
     * Every field starts as an empty string because the FieldWriter calls isEmpty on it, and a
     * null would throw there.
     */
    private String packageName = "";
    private String appVersion = "";
    private String appId = "";
    private String apiKey = "";
    private String projectId = "";
    private String logSource = "";
    private String sdkVersion = "";

    /**
     * Each builder starts from a new empty instance, never from DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getLogSource() {
        return logSource;
    }

    static void setPackageName(SystemInfo info, String value) {
        info.packageName = value;
    }

    static void setAppVersion(SystemInfo info, String value) {
        info.appVersion = value;
    }

    static void setAppId(SystemInfo info, String value) {
        info.appId = value;
    }

    static void setApiKey(SystemInfo info, String value) {
        info.apiKey = value;
    }

    static void setProjectId(SystemInfo info, String value) {
        info.projectId = value;
    }

    static void setLogSource(SystemInfo info, String value) {
        info.logSource = value;
    }

    static void setSdkVersion(SystemInfo info, String value) {
        info.sdkVersion = value;
    }

    /**
     * Calls go in field-number order; with only logSource set to "NA", the bytes start with tag 50
     * (6 shifted left by 3, or 2) and the text is log_source: "NA".
     */
    @Override
    void writeFields(FieldWriter out) {
        out.string(1, "package_name", packageName);
        out.string(2, "app_version", appVersion);
        out.string(3, "app_id", appId);
        out.string(4, "api_key", apiKey);
        out.string(5, "project_id", projectId);
        out.string(6, "log_source", logSource);
        out.string(7, "sdk_version", sdkVersion);
    }

    public static final class Builder extends Message.Builder<SystemInfo> {
        Builder() {
            super(new SystemInfo());
        }
    }
}
