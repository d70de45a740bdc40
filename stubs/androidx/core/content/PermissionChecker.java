// Stand-in for androidx.core's PermissionChecker (Google Maven only): the check Dexter makes.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED where this app holds the permission, else PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
