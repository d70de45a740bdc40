// Stand-in for a media library's event dispatch (not served): hands counters to the listener.
package playback;

import app.bridge.MultiTask;
import app.bridge.PlaybackCounters;
import app.bridge.PlaybackEventListener;

public class CountersDispatch implements Runnable {
    private final MultiTask task;
    private final PlaybackCounters counters;

    public CountersDispatch(MultiTask task, PlaybackCounters counters) {
        this.task = task;
        this.counters = counters;
    }

    @Override
    public void run() {
        ((PlaybackEventListener) task.secondary).onEnabled(counters);
    }
}
