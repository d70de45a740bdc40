// Stand-in for Firebase messaging's request deduplicator (not served): token requests by key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public class c_2 {
    public final Executor a;
    public final Map<String, Task> b = new HashMap<>();

    public c_2(Executor executor) {
        this.a = executor;
    }
}
