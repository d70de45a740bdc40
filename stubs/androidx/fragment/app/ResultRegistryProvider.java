// Stand-in for androidx's fragment registry provider (not served): the host's result registry.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

public class ResultRegistryProvider {
    private final Fragment fragment;

    public ResultRegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public ActivityResultRegistry a() {
        return ActivityResultRegistry.of(fragment.getContext());
    }
}
