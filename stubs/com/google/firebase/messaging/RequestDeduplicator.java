// Stand-in for Firebase messaging's RequestDeduplicator (not served): token requests by key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public class RequestDeduplicator {
    public final Executor executor;
    public final Map<String, Task> tokenRequests = new HashMap<>();

    public RequestDeduplicator(Executor executor) {
        this.executor = executor;
    }
}
