// Stand-in for the Firebase messaging entry point (not served): token RPC and requests in flight.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import messaging.TokenRpc;

public class FirebaseMessaging {
    public final TokenRpc e;
    public final c_2 f;

    public FirebaseMessaging(TokenRpc rpc, Executor executor) {
        this.e = rpc;
        this.f = new c_2(executor);
    }
}
