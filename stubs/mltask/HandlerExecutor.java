// Stand-in for Firebase ML's task executor (not served): one background thread whose handler runs
// the ML tasks in turn.
package mltask;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerExecutor {
    private static HandlerExecutor instance;

    public final Handler handler;

    private HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    public static synchronized HandlerExecutor getInstance() {
        if (instance == null || !instance.handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("MLHandler");
            thread.start();
            instance = new HandlerExecutor(new Handler(thread.getLooper()));
        }
        return instance;
    }
}
