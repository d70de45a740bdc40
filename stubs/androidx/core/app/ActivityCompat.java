// Stand-in for androidx.core's ActivityCompat (Google Maven only): the permission calls Dexter makes.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** The activity's own callback for a permission request's result. */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Asks the system for the permissions; the result comes to the activity. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether the system would have the app explain why it needs the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
