package app.bridge;

import java.util.Iterator;

/**
 * An iterable over nothing; it hands out the shared empty iterator.
 */
final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return SharedIterables.sharedIterator;
    }
}
