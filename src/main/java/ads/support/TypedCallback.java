package ads.support;

import com.google.android.gms.internal.ads.SettableFuture;

/**
 * Adds nothing to SettableFuture; it is the type the ad classes cast their callbacks to.
 */
public final class TypedCallback<T> extends SettableFuture<T> {

}
