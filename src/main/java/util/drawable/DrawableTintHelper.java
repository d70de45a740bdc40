/*
 * Tints a drawable with the given color, returning quietly for a null drawable.
 */
package util.drawable;

import android.graphics.drawable.Drawable;

public class DrawableTintHelper {

    public static void setTint(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        drawable.setTint(color);
    }
}
