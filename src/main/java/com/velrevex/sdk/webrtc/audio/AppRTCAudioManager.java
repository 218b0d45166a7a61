package com.velrevex.sdk.webrtc.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Routes the call audio while a room is open: puts the audio system into communication mode,
 * picks the wired headset when one is plugged in and the speakerphone otherwise, tells the
 * listener, and restores the previous mode and speaker state on stop.
 */
public class AppRTCAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager mAudioManager;
    private boolean mRunning;
    private int mSavedMode;
    private boolean mSavedSpeakerphone;

    private AppRTCAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        if (mRunning || mAudioManager == null) {
            return;
        }
        mRunning = true;
        mSavedMode = mAudioManager.getMode();
        mSavedSpeakerphone = mAudioManager.isSpeakerphoneOn();
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        Set<AudioDevice> available = new HashSet<>();
        available.add(AudioDevice.SPEAKER_PHONE);
        AudioDevice selected = AudioDevice.SPEAKER_PHONE;
        if (mAudioManager.isWiredHeadsetOn()) {
            available.add(AudioDevice.WIRED_HEADSET);
            selected = AudioDevice.WIRED_HEADSET;
        }
        mAudioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            events.onAudioDeviceChanged(selected, Collections.unmodifiableSet(available));
        }
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mAudioManager.setSpeakerphoneOn(mSavedSpeakerphone);
        mAudioManager.setMode(mSavedMode);
    }
}
