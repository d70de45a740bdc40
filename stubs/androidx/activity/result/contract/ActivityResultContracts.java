// Stand-in for androidx's ActivityResultContracts (not served): only StartActivityForResult, whose
// input intent starts the activity and whose result is its code and data.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static class StartActivityForResult {
        /** The intent that starts the activity. */
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        /** The result. */
        public ActivityResult parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
