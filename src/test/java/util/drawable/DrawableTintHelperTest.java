/*
 * Checks under Robolectric that setTint gives a drawable a tint list whose default color is the
 * given color, and that a null drawable does not throw.
 */
package util.drawable;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableTintHelperTest {

    @Test
    public void setTint_tintsADrawableAndIgnoresNull() {
        ColorStateList[] tint = new ColorStateList[1];
        // The subclass records the list handed to setTintList instead of applying it, so the test
        // sees exactly what the helper passed.
        ColorDrawable drawable = new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList list) {
                tint[0] = list;
            }
        };
        DrawableTintHelper.setTint(drawable, Color.RED);
        assertEquals(Color.RED, tint[0].getDefaultColor());
        // No assertion follows: this passes only if the call does not throw.
        DrawableTintHelper.setTint(null, Color.RED);
    }
}
