// Stand-in for androidx's fragment result launcher (not served): launches through the launcher the
// registration made.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.result.c_2;

import java.util.concurrent.atomic.AtomicReference;

public class r_2 extends c_2<Object> {
    private final Fragment fragment;
    private final AtomicReference reference;

    public r_2(Fragment fragment, AtomicReference reference, e.c_2 contract) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void a(Object input, Bundle options) {
        c_2 launcher = (c_2) reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment " + fragment + " is in created state");
        }
        launcher.a(input, options);
    }
}
