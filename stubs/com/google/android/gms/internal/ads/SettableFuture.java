// Stand-in for the ad SDK's settable future: a(value) completes it with the value.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class SettableFuture<T> extends CompletableFuture<T> {
    /** Completes with value; false when already complete. */
    public boolean a(T value) {
        return complete(value);
    }
}
