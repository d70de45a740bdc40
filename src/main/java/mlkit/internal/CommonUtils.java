package mlkit.internal;

/**
 * Holds the logger that the ML SDK's shared helpers write to.
 */
public final class CommonUtils {
    public static final logging.Logger LOGGER = new logging.Logger("CommonUtils", "");

    private CommonUtils() {
    }
}
