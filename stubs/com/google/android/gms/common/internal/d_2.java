// Stand-in for the argument and state checks of Google Play services (not served).
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    /** Returns reference, or throws a NullPointerException with message when it is null. */
    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws an IllegalArgumentException when expression is false. */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws an IllegalArgumentException with message when expression is false. */
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
