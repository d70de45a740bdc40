package ads.support;

import com.google.android.gms.internal.ads.y1_2;

/**
 * Adds nothing to y1_2; it is the type the ad classes cast their callbacks to.
 */
public final class TypedCallback<T> extends y1_2<T> {

}
