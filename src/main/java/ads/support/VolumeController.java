/*
 * Keeps an app-set volume and mute flag guarded by the instance monitor, and separately reads the
 * device media-stream level as a fraction of its maximum.
 */
package ads.support;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {

    public float volume = 1.0F;
    public boolean muted = false;

    public final synchronized boolean isMuted() {
        return muted;
    }

   public final float getVolume() {
        synchronized (this) {
            boolean isValid = false;
            synchronized (this) {
                float volume = this.volume;
                if (volume >= 0.0F) {
                    isValid = true;
                }
                // A negative stored volume reads as 1.0, so -1 gives 1.0 while 0.4 gives 0.4.
                return isValid ? volume : 1.0f;
            }
        }
    }

   public static float getSystemVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0.0F;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A missing audio service or a zero maximum gives 0; otherwise 5 of 15 gives about 0.333.
        if (maxVolume == 0) {
            return 0.0F;
        }
        return (float) currentVolume / (float) maxVolume;
    }
}
