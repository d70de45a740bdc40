// Stand-in for the Firebase messaging entry point (not served): token RPC and requests in flight.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import messaging.TokenRpc;

public class FirebaseMessaging {
    public final TokenRpc tokenRpc;
    public final RequestDeduplicator requestDeduplicator;

    public FirebaseMessaging(TokenRpc rpc, Executor executor) {
        this.tokenRpc = rpc;
        this.requestDeduplicator = new RequestDeduplicator(executor);
    }
}
