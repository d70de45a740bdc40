/*
 * Exercises the StorageInfo19 adapter: its available storage in KB, its version code, whether a
 * view is attached, full-size layout params, a network type and config-change checks. It also
 * covers WebViewAdapter's static check for the system uid. Robolectric shadows supply the file
 * system stats, a running activity and the process uid.
 */
package ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class WebViewAdapterTest {
    @Test
    public void storageInfo19AnswersForTheAdapter() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The data directory is given 100 total blocks, 10 free and 3 available. Only the
        // available count shows up in the result.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 10, 3);
        StorageInfo19 adapter = new StorageInfo19();
        // The available storage is available blocks times block size divided by 1024, so 3 blocks
        // give 3 * BLOCK_SIZE / 1024 KB.
        assertEquals(3L * ShadowStatFs.BLOCK_SIZE / 1024, adapter.getAvailableStorageKb());
        assertEquals(14, adapter.getVersionCode());
        View view = new View(context);
        // A new view is not attached. It becomes attached once it is set as the content of a
        // running activity.
        assertFalse(adapter.isViewAttached(view));
        activity.setContentView(view);
        assertTrue(adapter.isViewAttached(view));
        ViewGroup.LayoutParams params = adapter.createLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        // With a null second argument the adapter reports 1001.
        assertEquals(1001, adapter.getNetworkType(context, null));
        assertFalse(adapter.isConfigChanged(activity, new Configuration()));
        // Uid 1000 is Android's system uid; an app-range uid such as 10001 does not count.
        ShadowProcess.setUid(1000);
        assertTrue(WebViewAdapter.isSystemUid());
        ShadowProcess.setUid(10001);
        assertFalse(WebViewAdapter.isSystemUid());
    }
}
