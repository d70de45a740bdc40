package app.bridge;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing; one instance can be shared by every caller.
 */
final class EmptyIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new IllegalStateException("no element to remove");
    }
}
