/*
 * Checks that each AttrIds array is strictly ascending, so no id repeats, and that backgroundAttrs
 * starts with the first color attribute id.
 */
package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AttrIdsTest {

    @Test
    public void arraysAreAscendingAndBackgroundStartsWithColor() {
        for (int[] ids : new int[][] {AttrIds.colorAttrs, AttrIds.layoutAttrs, AttrIds.dimensionAttrs,
                AttrIds.textAppearanceAttrs, AttrIds.backgroundAttrs}) {
            // Each neighbour pair is compared; arrays of zero or one element pass.
            for (int i = 1; i < ids.length; i++) {
                assertTrue(ids[i - 1] < ids[i]);
            }
        }
        assertEquals(AttrIds.colorAttrs[0], AttrIds.backgroundAttrs[0]);
    }
}
