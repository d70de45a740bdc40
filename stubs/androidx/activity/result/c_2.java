// Stand-in for androidx's ActivityResultLauncher (not served): starts the activity for a result.
package androidx.activity.result;

import android.os.Bundle;

public abstract class c_2<I> {
    public abstract void a(I input, Bundle options);
}
