package mlkit.internal;

/**
 * One ML SDK log event: its type and the system info of the app that logged it.
 */
public final class MlSdkLogEvent extends Message {
    private SystemInfo systemInfo;
    private EventType eventType;

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The system info set, or an empty one. */
    public SystemInfo getSystemInfo() {
        return systemInfo != null ? systemInfo : SystemInfo.DEFAULT;
    }

    static void setEventType(MlSdkLogEvent event, EventType value) {
        event.eventType = value;
    }

    static void setSystemInfo(MlSdkLogEvent event, SystemInfo.Builder value) {
        event.systemInfo = (SystemInfo) value.build();
    }

    @Override
    void writeFields(FieldWriter out) {
        out.message(1, "system_info", systemInfo);
        out.enumValue(2, "event_type", eventType);
    }

    public static final class Builder extends Message.Builder<MlSdkLogEvent> {
        Builder() {
            super(new MlSdkLogEvent());
        }
    }
}
