// Stand-in for the argument and state checks of Google Play services (not served): the short name
// of Preconditions, whose checks it hands on to.
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    /** Returns reference, or throws a NullPointerException with message when it is null. */
    public static <T> T j(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** Throws an IllegalArgumentException when expression is false. */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws an IllegalArgumentException with message when expression is false. */
    public static void b(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }
}
