// Stand-in for a messaging library's RPC client (not served): sends a request bundle, gets a reply.
package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public interface RpcClient {
    Task<Bundle> send(Bundle request);
}
