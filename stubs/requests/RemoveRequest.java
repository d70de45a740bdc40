// Stand-in for a messaging library's request cleanup (not served): drops an ended token request.
package requests;

import com.google.firebase.messaging.RequestDeduplicator;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class RemoveRequest implements Continuation {
    private final RequestDeduplicator deduplicator;
    private final String key;

    public RemoveRequest(RequestDeduplicator deduplicator, String key) {
        this.deduplicator = deduplicator;
        this.key = key;
    }

    @Override
    public Object then(Task task) {
        synchronized (deduplicator) {
            deduplicator.tokenRequests.remove(key);
        }
        return task;
    }
}
