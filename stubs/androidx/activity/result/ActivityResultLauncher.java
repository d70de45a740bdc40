// Stand-in for androidx's ActivityResultLauncher (not served): starts the activity for a result.
package androidx.activity.result;

import android.os.Bundle;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, Bundle options);
}
