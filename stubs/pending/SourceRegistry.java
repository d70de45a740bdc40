// Stand-in for a task library's table of pending sources (not served).
package pending;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.tasks.TaskCompletionSource;

public class SourceRegistry {
    public final Set<TaskCompletionSource<?>> sources = new HashSet<>();
}
