// Stand-in for a task library's table of pending sources (not served).
package pending;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

public class SourceRegistry {
    public final Set<TaskSource<?>> sources = new HashSet<>();
}
