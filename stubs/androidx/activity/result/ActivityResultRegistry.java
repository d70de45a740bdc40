// Stand-in for androidx's ActivityResultRegistry (not served): one a host activity; it starts
// activities for a result and hands each result to the callback registered for its request code.
package androidx.activity.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityResultRegistry {
    private static final Map<Context, ActivityResultRegistry> REGISTRIES = new WeakHashMap<>();
    private final Map<Integer, Entry> entries = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Activity host;

    private ActivityResultRegistry(Activity host) {
        this.host = host;
    }

    /** The registry of the host activity. */
    public static synchronized ActivityResultRegistry of(Context host) {
        return REGISTRIES.computeIfAbsent(host, h -> new ActivityResultRegistry((Activity) h));
    }

    /** Registers the callback under the key; the launcher starts the contract's activity. */
    public ActivityResultLauncher<Intent> register(String key, StartActivityForResult contract, ActivityResultCallback callback) {
        int code = codes.computeIfAbsent(key, k -> 0x10000 + codes.size());
        entries.put(code, new Entry(contract, callback));
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, Bundle options) {
                host.startActivityForResult(contract.createIntent(host, input), code, options);
            }
        };
    }

    /** Hands a result to its callback; false when no callback has the request code. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        Entry entry = entries.get(requestCode);
        if (entry == null) {
            return false;
        }
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data));
        return true;
    }

    private static final class Entry {
        final StartActivityForResult contract;
        final ActivityResultCallback callback;

        Entry(StartActivityForResult contract, ActivityResultCallback callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }
}
