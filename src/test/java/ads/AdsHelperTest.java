/*
 * Robolectric tests of the ads on the generator tab. A tap on a generator entry counts a click,
 * shows the held interstitial on the activity, starts the entry's screen and replaces the
 * interstitial. With no interstitial held, the screen starts at once and an unshown one is loaded.
 * A generator screen gets exactly one banner, tagged with the banner id, in its ad container.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.TextGenActivity;
import app.qrscanner.barcodereader.setting.SettingActivity;

import openad.OpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    @Test
    public void generatorTapStartsItsScreenAfterTheInterstitialOrAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the generator fragment so its views can be tapped through main.
        main.findViewById(R.id.tabGenerate).performClick();
        OpenAd ad = AdsHelper.interstitial;
        assertNotNull(ad);
        // The count is static and shared between tests, so only the increase from this tap is
        // checked.
        int clicks = AdsHelper.clickCount;
        main.findViewById(R.id.imgSetting).performClick();
        assertEquals(clicks + 1, AdsHelper.clickCount);
        assertSame(main, ad.shownOn);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A shown interstitial is dropped for a new one, so none is shown twice.
        assertNotSame(ad, AdsHelper.interstitial);

        // Clearing the static ad takes the path where the screen starts without one.
        AdsHelper.interstitial = null;
        main.findViewById(R.id.linearText).performClick();
        assertEquals(TextGenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AdsHelper.interstitial);
        assertNull(AdsHelper.interstitial.shownOn);
    }

    @Test
    public void generatorScreenGetsABanner() {
        TextGenActivity screen = Robolectric.buildActivity(TextGenActivity.class).setup().get();
        FrameLayout container = screen.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertEquals(AdsHelper.BANNER_ID, container.getChildAt(0).getTag());
    }
}
