/*
 * API 18 variant that reports free space on the data partition in kilobytes and a fixed version
 * code of 14.
 */
package ads.support;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class StorageInfo18 extends ExtendedWebViewAdapter {
    @Override
    public final long getAvailableStorageKb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Integer division truncates, so 2047 bytes give 1.
        return statFs.getAvailableBytes() / 1024L;
    }



    @Override
    public final int getVersionCode() {
        return 14;
    }


}
