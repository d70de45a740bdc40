/*
 * Checks how CallbackAdapter passes load events to a FullScreenCallback. Load finish becomes
 * onFinished and load error becomes onError. A task result becomes onResult with an AdFailure that
 * has the same code, message and domain. Load start and load cancel reach the callback not at all.
 * With a null callback every event must pass without throwing.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import ads.AdFailure;
import ads.FullScreenCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CallbackAdapterTest {
    @Test
    public void loadEventsReachTheFullScreenCallback() {
        List<String> events = new ArrayList<>();
        CallbackAdapter adapter = new CallbackAdapter(new FullScreenCallback() {
            @Override
            public void onFinished() {
                events.add("finished");
            }

            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onResult(AdFailure error) {
                events.add(error.code + " " + error.message + " " + error.domain);
            }
        });
        adapter.onLoadStart();
        adapter.onLoadFinish();
        adapter.onLoadError();
        adapter.onLoadCancel();
        adapter.onTaskResult(new AdErrorInfo(3, "no fill", "ads"));
        // Start and cancel add nothing, so exactly three entries appear, in the order the events
        // were sent.
        assertEquals(List.of("finished", "error", "3 no fill ads"), events);
    }

    @Test
    public void noCallbackMeansNothingIsTold() {
        // Passes only if none of these calls throws, even with a null result.
        CallbackAdapter adapter = new CallbackAdapter(null);
        adapter.onLoadFinish();
        adapter.onLoadError();
        adapter.onTaskResult(null);
    }
}
