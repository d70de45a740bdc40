// Stand-in for a messaging library's request cleanup (not served): drops an ended token request.
package requests;

import com.google.firebase.messaging.c_2;

import tasks.Task;
import tasks.TaskContinuation;

public class RemoveRequest implements TaskContinuation {
    private final c_2 requests;
    private final String key;

    public RemoveRequest(c_2 requests, String key) {
        this.requests = requests;
        this.key = key;
    }

    @Override
    public Object resolveTask(Task task) {
        synchronized (requests) {
            requests.b.remove(key);
        }
        return task;
    }
}
