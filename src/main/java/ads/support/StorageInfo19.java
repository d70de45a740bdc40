/*
 * API 19 variant of StorageInfo18 that asks the view itself whether it is attached to a window and
 * builds layout params filling the parent both ways.
 */
package ads.support;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class StorageInfo19 extends StorageInfo18 {
    @Override
    public final boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
