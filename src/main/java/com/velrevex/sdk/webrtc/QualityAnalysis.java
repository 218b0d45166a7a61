/*
 * Holder for a snapshot of media statistics: five slots, each set on its own and null until its
 * setter is called, plus a static helper that formats a byte rate for display. Screen share reuses
 * the video send stats type in its own slot.
 */
package com.velrevex.sdk.webrtc;

import com.velrevex.sdk.stats.AudioRecvStats;
import com.velrevex.sdk.stats.AudioSendStats;
import com.velrevex.sdk.stats.VideoRecvStats;
import com.velrevex.sdk.stats.VideoSendStats;

import java.io.Serializable;
import java.util.Locale;

/**
 * The latest statistics of the room's media: what the camera, mic and screen share send and what
 * the remote video and audio deliver.
 */
public class QualityAnalysis implements Serializable {
    private VideoSendStats videoSendStats;
    private AudioSendStats audioSendStats;
    private VideoRecvStats videoRecvStats;
    private AudioRecvStats audioRecvStats;
    private VideoSendStats shareSendStats;

    /**
     * A byte count per second as a bit rate text, e.g. 1500 gives "12.00 kbps".
     */
    public static String getBpsStr(long bytesPerSecond) {
        // Converts bytes to bits; for example, 200000 bytes per second gives 1600000 bps.
        long bps = bytesPerSecond * 8;
        // The thresholds are decimal, 1000 and 1000000, so 1600000 bps prints as "1.60 Mbps".
        if (bps >= 1000L * 1000L) {
            // A fixed locale keeps the decimal mark from following the device locale.
            return String.format(Locale.CHINESE, "%.2f Mbps", bps / 1000000.0);
        }
        if (bps >= 1000L) {
            return String.format(Locale.CHINESE, "%.2f kbps", bps / 1000.0);
        }
        // Below 1000 bps the whole number is printed with no decimals, so 100 bytes per second
        // gives "800 bps"; zero and negative rates also land here.
        return bps + " bps";
    }

    public VideoSendStats getVideoSendStats() {
        return videoSendStats;
    }

    public void setVideoSendStats(VideoSendStats videoSendStats) {
        this.videoSendStats = videoSendStats;
    }

    public AudioSendStats getAudioSendStats() {
        return audioSendStats;
    }

    public void setAudioSendStats(AudioSendStats audioSendStats) {
        this.audioSendStats = audioSendStats;
    }

    public VideoRecvStats getVideoRecvStats() {
        return videoRecvStats;
    }

    public void setVideoRecvStats(VideoRecvStats videoRecvStats) {
        this.videoRecvStats = videoRecvStats;
    }

    public AudioRecvStats getAudioRecvStats() {
        return audioRecvStats;
    }

    public void setAudioRecvStats(AudioRecvStats audioRecvStats) {
        this.audioRecvStats = audioRecvStats;
    }

    public VideoSendStats getShareSendStats() {
        return shareSendStats;
    }

    public void setShareSendStats(VideoSendStats shareSendStats) {
        this.shareSendStats = shareSendStats;
    }
}
