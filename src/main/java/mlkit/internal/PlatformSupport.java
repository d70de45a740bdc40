package mlkit.internal;

import java.lang.reflect.Field;

/**
 * What the platform offers for fast byte work, found once: sun.misc.Unsafe's array operations and,
 * beyond them, direct memory access through a buffer's address field.
 */
public final class PlatformSupport {
    public static final boolean fastArrayAccess = hasUnsafeMethod("arrayBaseOffset", Class.class);
    public static final boolean fastMemoryAccess = hasUnsafeMethod("getLong", long.class)
            && bufferAddressField() != null;

    private PlatformSupport() {
    }

    private static boolean hasUnsafeMethod(String name, Class<?> parameter) {
        try {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            unsafe.getDeclaredField("theUnsafe");
            unsafe.getMethod(name, parameter);
            return true;
        } catch (ReflectiveOperationException | LinkageError e) {
            return false;
        }
    }

    private static Field bufferAddressField() {
        try {
            Field field = java.nio.Buffer.class.getDeclaredField("address");
            return field.getType() == long.class ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
