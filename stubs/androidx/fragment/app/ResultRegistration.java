// Stand-in for androidx's fragment result registration (not served): registers the callback with
// the host's registry once the fragment is attached.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.concurrent.atomic.AtomicReference;

public class ResultRegistration {
    private final Fragment fragment;
    private final ResultRegistryProvider registryProvider;
    private final AtomicReference reference;
    private final StartActivityForResult contract;
    private final ActivityResultCallback callback;

    public ResultRegistration(Fragment fragment, ResultRegistryProvider registryProvider, AtomicReference reference, StartActivityForResult contract, ActivityResultCallback callback) {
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
