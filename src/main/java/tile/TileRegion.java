/*
 * Mutable record of one image tile: its grid position, bitmap, bounds, load flag and sample size.
 * Equality and hashing use only the grid position and bounds.
 */
package tile;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.Objects;

public class TileRegion {

    public int tileX;
    public int tileY;
    public Bitmap bitmap;
    public RectF bounds;
    public boolean loaded;
    public int sampleSize;

    public TileRegion(int tileX, int tileY, Bitmap bitmap, RectF bounds, boolean loaded, int sampleSize) {
        this.tileX = tileX;
        this.tileY = tileY;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.loaded = loaded;
        this.sampleSize = sampleSize;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TileRegion)) {
            return false;
        }

        TileRegion tempTile = (TileRegion) o;

        // Bitmap, loaded and sampleSize are ignored, so a tile reloaded at another sample size
        // equals the old one; null bounds throw NullPointerException.
        return tempTile.tileY== this.tileY
                && tempTile.tileX == this.tileX
                && tempTile.bounds.left == this.bounds.left
                && tempTile.bounds.right == this.bounds.right
                && tempTile.bounds.top == this.bounds.top
                && tempTile.bounds.bottom == this.bounds.bottom;
    }

    /** Built from the same fields as equals, so equal tiles share a hash. */
    @Override
    public int hashCode() {
        // The fields are public and mutable, so changing the position or bounds of a tile held in
        // a hash set changes its hash.
        return Objects.hash(tileX, tileY, bounds.left, bounds.right, bounds.top, bounds.bottom);
    }
}
