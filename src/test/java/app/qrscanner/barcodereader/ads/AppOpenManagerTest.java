/*
 * Follows the app-open ad held by the application's AppOpenManager as MainActivity goes to and
 * from the foreground. shownOn records the activity an ad was shown on, and the test compares it
 * with the current activity.
 */
package app.qrscanner.barcodereader.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.MyApp;

import openad.OpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void adLoadedAtStartShowsEachTimeTheAppComesToTheForeground() {
        AppOpenManager manager = MyApp.instance.appOpenManager;
        OpenAd first = manager.appOpenAd;
        assertNotNull(first);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The ad loaded at app start is shown on the first resume.
        assertSame(main.get(), first.shownOn);
        // Dismissed: cleared, and the next one loaded.
        OpenAd second = manager.appOpenAd;
        assertNotSame(first, second);
        assertFalse(AppOpenManager.isShowingAd);

        // Stopping and restarting brings the app back to the foreground, which shows the
        // replacement ad.
        main.pause().stop().restart().resume();
        assertSame(main.get(), second.shownOn);

        // With none loaded the foreground only requests one.
        main.pause().stop();
        // The ad is cleared by hand. The new one present after restart has a null shownOn, so it
        // was only requested, not shown.
        manager.appOpenAd = null;
        main.restart();
        assertNotNull(manager.appOpenAd);
        assertNull(manager.appOpenAd.shownOn);
    }
}
