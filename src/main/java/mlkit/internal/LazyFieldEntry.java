/*
 * Wraps a map entry whose value is a LazyField as an entry with Object values: the key is passed
 * through, reading a non-null value is refused, and writing a Message puts it into the held
 * LazyField.
 */
package mlkit.internal;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {

    public Map.Entry<K, LazyField> entry;

    public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField value = entry.getValue();
        if (value != null) {
            // Reading a lazily held value is not supported.
            throw new NoSuchMethodError();
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Only a Message is accepted. The entry's LazyField must be non-null, or the field access
        // throws NullPointerException.
        if (value instanceof Message) {
            LazyFieldBase field = entry.getValue();
            Message previous = field.value;
            field.cache = null;
            field.value = (Message) value;
            return previous;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
