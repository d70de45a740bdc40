// Stand-in for androidx's fragment result launcher (not served): launches through the launcher the
// registration made.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.concurrent.atomic.AtomicReference;

public class FragmentResultLauncher extends ActivityResultLauncher<Object> {
    private final Fragment fragment;
    private final AtomicReference reference;

    /**
     * The contract argument is not kept here, unlike androidx, whose fragment launcher returns it
     * from getContract.
     */
    public FragmentResultLauncher(Fragment fragment, AtomicReference reference, StartActivityForResult contract) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void launch(Object input, Bundle options) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment " + fragment + " is in created state");
        }
        launcher.launch(input, options);
    }
}
