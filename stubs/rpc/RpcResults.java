// Stand-in for a messaging library's RPC reply mapping (not served): an "error" reply fails.
package rpc;

import android.os.Bundle;

import java.io.IOException;

import com.google.android.gms.tasks.SuccessMapper;

public final class RpcResults {
    public static final SuccessMapper unwrap = result -> {
        Bundle reply = (Bundle) result;
        if (reply != null && reply.containsKey("error")) {
            throw new IOException(reply.getString("error"));
        }
        return reply;
    };
}
