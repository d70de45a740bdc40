// Stand-in for a messaging library's request cleanup (not served): drops an ended token request.
package requests;

import com.google.firebase.messaging.c_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class RemoveRequest implements Continuation {
    private final c_2 requests;
    private final String key;

    public RemoveRequest(c_2 requests, String key) {
        this.requests = requests;
        this.key = key;
    }

    @Override
    public Object then(Task task) {
        synchronized (requests) {
            requests.b.remove(key);
        }
        return task;
    }
}
