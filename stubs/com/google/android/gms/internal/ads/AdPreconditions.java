// Stand-in for the ads SDK's internal argument checks (not served).
package com.google.android.gms.internal.ads;

public final class AdPreconditions {

    /** Fails with the message when the condition is false. */
    public static void checkArgument(boolean condition, Object message) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, message);
    }

    /** Fails unless 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }
}
