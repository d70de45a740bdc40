/*
 * Exposes one shared EmptyIterator and one EmptyIterable instance as static constants.
 */
package app.bridge;

import java.util.Iterator;

public final class SharedIterables  {
    public static final Iterator<Object> sharedIterator = new EmptyIterator();
    public static final Iterable<Object> sharedIterable = new EmptyIterable();
}
