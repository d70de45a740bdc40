// Stands in for a coroutine library's context: a set of elements, each found by its key.
package contexts;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a context is a context holding only itself, under {@link #key()}.
 */
public class TaskContext {
    private final Map<Object, TaskContext> elements;

    /**
     * Makes an element.
     */
    protected TaskContext() {
        elements = null;
    }

    TaskContext(Map<Object, TaskContext> elements) {
        this.elements = elements;
    }

    /**
     * The key this element is found under: its class unless overridden.
     */
    public Object key() {
        return getClass();
    }

    private Map<Object, TaskContext> elements() {
        return elements != null ? elements : Collections.singletonMap(key(), this);
    }

    /**
     * The element held under key, or null.
     */
    public TaskContext get(Object key) {
        return elements().get(key);
    }

    /**
     * This context with other's elements added; other's element wins on a shared key.
     */
    public TaskContext plus(TaskContext other) {
        if (other == null || other.elements().isEmpty()) {
            return this;
        }
        if (elements().isEmpty()) {
            return other;
        }
        Map<Object, TaskContext> merged = new LinkedHashMap<>(elements());
        merged.putAll(other.elements());
        return new TaskContext(merged);
    }
}
