/*
 * Starts the app from the launch intent the package manager resolves from the manifest, rather
 * than naming MainActivity directly. It prints a text tree of the visible views and asserts on
 * that same text. describe walks the view hierarchy depth first, one line per shown view,
 * indenting two spaces per level.
 */
package app.qrscanner.barcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as the README's start command runs it: MyApp and the launcher activity come up
 * from the manifest, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsThreeTabs() {
        // The launch intent is null if the manifest declares no launcher activity; the
        // getComponent call below would then throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        String screen = describe(activity.getWindow().getDecorView(), "");
        System.out.print(screen);
        // The same object shows that the manifest's application class was created and set its
        // static instance.
        assertSame(MyApp.instance, activity.getApplication());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        for (String tab : new String[] {"Scan", "Generate", "History"}) {
            // The quotes on both sides mean a tab label matches only a TextView whose whole text
            // is that word.
            assertTrue(tab, screen.contains("\"" + tab + "\""));
        }
        // isShown is true only if the preview and all its ancestors are visible and attached.
        assertTrue(activity.findViewById(R.id.cameraX_preview).isShown());
    }

    /** One line a shown view: its class, id and text. */
    static String describe(View view, String indent) {
        // A hidden view returns nothing, so its whole subtree is left out, even children marked
        // visible.
        if (!view.isShown()) {
            return "";
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids are printed by resource entry name. A TextView with id title showing Scan at
            // depth one prints as two spaces, then TextView #title "Scan".
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // EditText is a TextView, so it is tested first; it prints its hint in brackets instead of
        // its text.
        if (view instanceof EditText) {
            line.append(" [").append(((EditText) view).getHint()).append("]");
        } else if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append("\"");
        }
        line.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                line.append(describe(group.getChildAt(i), indent + "  "));
            }
        }
        return line.toString();
    }
}
