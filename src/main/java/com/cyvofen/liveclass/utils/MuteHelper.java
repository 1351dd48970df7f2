package com.cyvofen.liveclass.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Mutes the media stream for an in-page video and restores it. unmute only undoes a mute made
 * here, so a stream the user muted elsewhere stays muted.
 */
public final class MuteHelper {

    private static final MuteHelper INSTANCE = new MuteHelper();

    /**
     * True only while a mute made here is in effect; unmute checks it.
     */
    private boolean mutedByUs;

    private MuteHelper() {
    }

    public static MuteHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void mute(Context context) {
        if (mutedByUs) {
            return;
        }
        AudioManager audioManager = audioManager(context);
        if (audioManager != null) {
            // On M and later, a stream that is already muted is left alone and mutedByUs stays
            // false, so unmute will not unmute it. Below M the state cannot be read, so the stream
            // is always muted here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                return;
            }
            setMuted(audioManager, true);
            mutedByUs = true;
        }
    }

    public synchronized void unmute(Context context) {
        if (!mutedByUs) {
            return;
        }
        AudioManager audioManager = audioManager(context);
        if (audioManager != null) {
            setMuted(audioManager, false);
        }
        // Cleared even without an AudioManager, so the next mute call tries again.
        mutedByUs = false;
    }

    private static AudioManager audioManager(Context context) {
        // context must not be null.
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    private static void setMuted(AudioManager audioManager, boolean muted) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Flags 0: no volume panel or sound is shown.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, muted);
        }
    }
}
