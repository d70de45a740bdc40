// Stand-in for androidx's fragment result registration (not served): registers the callback with
// the host's registry once the fragment is attached.
package androidx.fragment.app;

import androidx.activity.result.b_2;

import java.util.concurrent.atomic.AtomicReference;

public class q_2 {
    private final Fragment fragment;
    private final p_2 registryProvider;
    private final AtomicReference reference;
    private final e.c_2 contract;
    private final b_2 callback;

    public q_2(Fragment fragment, p_2 registryProvider, AtomicReference reference, e.c_2 contract, b_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    /** Registers; the launcher goes into the reference. */
    public void a() {
        String key = "fragment_" + fragment.getClass().getName() + "_rq#" + System.identityHashCode(fragment);
        reference.set(registryProvider.a().register(key, contract, callback));
    }
}
