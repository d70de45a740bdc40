/*
 * Tests VolumeController's two getters, which read the volume and muted fields set directly, and
 * its static ratio of the music stream's current volume to that stream's maximum. The AudioManager
 * shadow supplies the stream limits.
 */
package ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeControllerTest {
    @Test
    public void getVolumeAndIsMuted() {
        VolumeController controller = new VolumeController();
        controller.volume = 0.25f;
        controller.muted = true;
        assertEquals(0.25f, controller.getVolume(), 0f);
        assertTrue(controller.isMuted());
        controller.volume = 0f;
        // Zero comes back unchanged, so only volumes below zero are replaced.
        assertEquals(0f, controller.getVolume(), 0f);
        // a negative volume reads as full volume
        controller.volume = -0.5f;
        assertEquals(1.0f, controller.getVolume(), 0f);
    }

    @Test
    public void getSystemVolumeRatio() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audioManager).setStreamMaxVolume(12);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // A volume of 3 with a maximum of 12 gives 3 / 12 = 0.25.
        assertEquals(0.25f, VolumeController.getSystemVolumeRatio(context), 1e-6f);
        // no division by a zero maximum
        shadowOf(audioManager).setStreamMaxVolume(0);
        // With a maximum of 0 the ratio is 0 rather than the NaN or infinity a float division
        // would give.
        assertEquals(0f, VolumeController.getSystemVolumeRatio(context), 0f);
    }
}
