/*
 * Covers two small pieces. A BaseStep subclass starts with kind 0 and returns whatever step the
 * subclass supplies from createStep. The shared iterator and iterable in SharedIterables hold no
 * elements.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;

import org.junit.Test;

public class BridgeBasicsTest {

    @Test
    public void baseStepIsBuiltWithKindZeroAndMakesItsStep() {
        Step step = new Step() {};
        BaseStep base = new BaseStep() {
            @Override
            public Step createStep() {
                return step;
            }
        };
        assertEquals(0, base.kind);
        assertSame(step, base.createStep());
    }

    @Test
    public void sharedIteratorAndIterableHoldNothing() {
        assertFalse(SharedIterables.sharedIterator.hasNext());
        assertFalse(SharedIterables.sharedIterable.iterator().hasNext());
        // next on the empty iterator throws NoSuchElementException. remove throws
        // IllegalStateException, since no element was ever returned.
        assertThrows(NoSuchElementException.class, SharedIterables.sharedIterator::next);
        assertThrows(IllegalStateException.class, SharedIterables.sharedIterator::remove);
    }
}
