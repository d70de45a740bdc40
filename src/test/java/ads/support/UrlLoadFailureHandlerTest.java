/*
 * Checks both uses of UrlLoadFailureHandler. Built from request data and a key, prepareRequest
 * returns a copy of the data with the given param stored under the key. Built from a URL and a
 * callback, onLoadFailed writes an error log naming the URL and the error, then completes the
 * callback with null. Robolectric runs the test so that android.util.Log output can be read back
 * through ShadowLog.
 */
package ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.bridge.LoadError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import params.RequestParam;
import requests.RequestData;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlLoadFailureHandlerTest {
    @Test
    public void prepareRequestSetsTheKeyOnACopy() {
        RequestData data = new RequestData();
        data.put("other", "1");
        RequestParam param = new RequestParam() { };
        RequestData prepared = new UrlLoadFailureHandler(data, "key").prepareRequest(param);
        // The param object itself is stored, not a copy, and the entries already in the data carry
        // over.
        assertSame(param, prepared.get("key"));
        assertEquals("1", prepared.get("other"));
        // The input map must not gain the key, so prepareRequest works on a copy and leaves the
        // caller's data as it was.
        assertFalse(data.containsKey("key"));
    }

    @Test
    public void onLoadFailedLogsAndCallsBackWithNull() throws Exception {
        TypedCallback<String> callback = new TypedCallback<>();
        LoadError error = new LoadError("timeout");
        new UrlLoadFailureHandler("https://example.invalid/x", callback).onLoadFailed(error);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The newest log entry is taken as the one onLoadFailed just wrote.
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, last.type);
        // The message is the fixed prefix and URL, then a newline, then the error's toString.
        assertEquals("Failed to load URL: https://example.invalid/x\n" + error, last.msg);
        assertTrue(callback.isDone());
        assertNull(callback.get());
    }
}
