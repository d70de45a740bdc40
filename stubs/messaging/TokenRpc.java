// Stand-in for a messaging library's token RPC (not served): asks for a token and reads the reply.
package messaging;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

import rpc.RpcClient;
import rpc.RpcResults;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

public class TokenRpc {
    public final FirebaseApp app;
    private final RpcClient client;

    public TokenRpc(FirebaseApp app, RpcClient client) {
        this.app = app;
        this.client = client;
    }

    /** Sends a token request for the installation id, the sender and the scope. */
    public Task<Bundle> startRequest(String installationId, String senderId, String scope, Bundle extras) {
        extras.putString("appid", installationId);
        extras.putString("sender", senderId);
        extras.putString("scope", scope);
        return client.send(extras);
    }

    /** A task with the reply's "registration_id"; a reply without one fails. */
    public TaskImpl<Object> extractResponse(Task<Bundle> reply) {
        return ((TaskImpl<Bundle>) reply).continueWith(Runnable::run, task -> {
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            String token = ((Bundle) RpcResults.unwrap.map(task.getResult())).getString("registration_id");
            if (token == null) {
                throw new IOException("no token in reply");
            }
            return token;
        });
    }
}
