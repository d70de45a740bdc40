/*
 * Pins the exact contents and order of the two int arrays in AttrIds, so any change to either
 * array fails this test.
 */
package app.attrs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class AttrIdsTest {

    @Test
    public void arraysAsGiven() {
        assertArrayEquals(new int[] {2130969099, 2130969499}, AttrIds.ATTRS_PRIMARY);
        assertArrayEquals(new int[] {16842931, 2130969110, 2130969111, 2130969112, 2130969161,
                2130969171, 2130969172}, AttrIds.ATTRS_SECONDARY);
    }
}
