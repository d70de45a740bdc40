/*
 * Checks that two tiles are equal, and hash alike, exactly when their first two integers and
 * bounds match, whatever the flag and last integer.
 */
package tile;

import static org.junit.Assert.*;

import android.graphics.RectF;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class TileRegionTest {

    @Test
    public void equals_usesIndicesAndBoundsOnly() {
        TileRegion tile = new TileRegion(1, 2, null, new RectF(0, 0, 10, 10), true, 1);
        assertEquals(tile, new TileRegion(1, 2, null, new RectF(0, 0, 10, 10), false, 4));
        // The set lookup finds the second tile only if its hash code also ignores the flag and
        // last integer.
        assertTrue(new HashSet<>(List.of(tile)).contains(
                new TileRegion(1, 2, null, new RectF(0, 0, 10, 10), false, 4)));
        // Swapping the two integers breaks equality, so their order counts.
        assertNotEquals(tile, new TileRegion(2, 1, null, new RectF(0, 0, 10, 10), true, 1));
        assertNotEquals(tile, new TileRegion(1, 2, null, new RectF(0, 0, 10, 11), true, 1));
        assertNotEquals(tile, "tile");
    }
}
