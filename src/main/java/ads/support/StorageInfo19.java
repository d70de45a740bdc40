package ads.support;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class StorageInfo19 extends StorageInfo18 {
    @Override
    public final boolean isViewAttached(View view) {
        // isAttachedToWindow needs API 19, which matches the target here.
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT, so the layout fills the parent in both directions.
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
