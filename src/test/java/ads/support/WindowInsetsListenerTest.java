/*
 * Checks that WindowInsetsListener records the display cutout of the insets it receives in the
 * shared AdSettingsStore reached through AdRuntime. Each bounding rect is written as a string, and
 * the listener returns the insets it was given. A stored value is kept when later insets arrive,
 * and insets without a cutout store an empty string. The store is shared runtime state, so the
 * test clears it before each case it checks.
 */
package ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.AdSettingsStore;
import com.google.android.gms.ads.internal.util.WindowUtils;

import core.AdRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsListenerTest {
    /**
     * DisplayCutout takes its safe insets, then the left, top, right and bottom bounding rects.
     * This cutout has only a top and a bottom rect, each 80 pixels deep.
     */
    private static WindowInsets withCutout(Rect top, Rect bottom) {
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 80), null, top, null, bottom);
        return new WindowInsets.Builder().setDisplayCutout(cutout).build();
    }

    @Test
    public void storesTheCutoutOnceThenAppliesTheInsets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        AdSettingsStore store = (AdSettingsStore) AdRuntime.instance.settingsHolder.getSettings();
        // The store outlives the test, so it is reset to null first; the listener writes only
        // while no cutout is stored.
        store.setDisplayCutout(null);
        WindowInsetsListener listener = new WindowInsetsListener(new WindowUtils(), activity);
        WindowInsets insets = withCutout(new Rect(0, 0, 100, 80), new Rect(980, 2000, 1080, 2080));
        assertSame(insets, listener.onApplyWindowInsets(view, insets));
        // Each rect is written as left,top,right,bottom, and the non-null rects are joined with
        // "|": here the top rect, then the bottom rect.
        assertEquals("0,0,100,80|980,2000,1080,2080", store.getDisplayCutout());
        // a later cutout does not replace the stored one
        listener.onApplyWindowInsets(view, withCutout(new Rect(0, 0, 50, 80), null));
        assertEquals("0,0,100,80|980,2000,1080,2080", store.getDisplayCutout());
        // without a cutout an empty string is stored
        store.setDisplayCutout(null);
        // These insets carry no display cutout at all.
        listener.onApplyWindowInsets(view, new WindowInsets.Builder().build());
        assertEquals("", store.getDisplayCutout());
    }
}
