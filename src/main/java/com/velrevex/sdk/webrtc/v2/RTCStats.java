/*
 * Turns periodic polls of mediasoup stats into audio-level, network-quality and full-stats
 * callbacks on an IQualityAnalysisListener. pong drives it: most calls read the microphone's audio
 * level. Every twelfth call instead parses the camera send and receive stats, checks the
 * abnormal-data counts those stats objects keep in order to request reconnects, and, when logging
 * is on, pushes a full QualityAnalysis. Producer and consumer scores set from outside, plus a
 * forced-poor flag, are mapped to a network grade whenever any of them changes.
 */
package com.velrevex.sdk.webrtc.v2;

import android.text.TextUtils;

import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.stats.AudioRecvStats;
import com.velrevex.sdk.stats.AudioSendStats;
import com.velrevex.sdk.stats.VideoRecvStats;
import com.velrevex.sdk.stats.VideoSendStats;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mediasoup.droid.Consumer;
import org.mediasoup.droid.Producer;

public class RTCStats {
    private static final String TAG="RTCStats";

    /**
     * All callbacks go through this listener. After release() clears it, analysis() and
     * netWorkStats() do nothing.
     */
    private IQualityAnalysisListener linster;

    private VideoSendStats mVideoSendStats;

    private VideoRecvStats mVideoRecvStats;

    private AudioSendStats mAudioSendStats;

    private AudioRecvStats mAudioRecvStats;

    private VideoSendStats mShareSendStats;

    private QualityAnalysis mAnalysis;

    /**
     * Both scores start at 10, so the grade is Good until a lower score arrives.
     */
    private int mProducerScore = 10;

    private int mConsumerScore = 10;

    /**
     * While this is true, every network report is Poor whatever the scores are.
     */
    private boolean mIsOpenNetworkQuality = false;

    /**
     * Counts pong calls since the last video stats pass.
     */
    private AtomicInteger mCount;

    private AtomicBoolean mShowLog;

    public RTCStats() {
        mCount = new AtomicInteger(0);
        mShowLog = new AtomicBoolean(false);
        mAnalysis = new QualityAnalysis();
        mVideoSendStats = new VideoSendStats();
        mVideoRecvStats = new VideoRecvStats();
        mAudioSendStats = new AudioSendStats();
        mAudioRecvStats = new AudioRecvStats();
        mShareSendStats = new VideoSendStats();
    }

    /**
     * Drops the stats holders and the analysis object; the listener stays until release().
     */
    public void close() {
        mVideoSendStats = null;

        mVideoRecvStats = null;

        mAudioSendStats = null;

        mAudioRecvStats = null;

        mShareSendStats = null;

        mAnalysis = null;
    }

    /**
     * Parses every stats string into its holder and hands the shared QualityAnalysis to the
     * listener. Nothing is parsed while no listener is set. Share stats update only for a
     * non-empty string; otherwise the earlier share result stays in the analysis.
     */
    private void analysis(String videoSendStats,String audioSendStats,String videoRecvStats,String audioRecvStats,String shareSendStats) {
        if (linster == null) {
            return;
        }
        mAudioSendStats.stats(audioSendStats);
        mAnalysis.setAudioSendStats(mAudioSendStats);
        if (!TextUtils.isEmpty(shareSendStats)) {
            mShareSendStats.stats(shareSendStats);
            mAnalysis.setShareSendStats(mShareSendStats);
        }
        mVideoSendStats.stats(videoSendStats);
        mVideoRecvStats.stats(videoRecvStats);

        mAudioRecvStats.stats(audioRecvStats);

        mAnalysis.setAudioRecvStats(mAudioRecvStats);

        mAnalysis.setVideoSendStats(mVideoSendStats);
        mAnalysis.setVideoRecvStats(mVideoRecvStats);
        if (linster != null) {
            linster.onStats(mAnalysis);
        }
    }

    private void analysisNetWorkStats(String videoSendStats,String videoRecvStats,boolean isShow) {
        if(TextUtils.isEmpty(videoSendStats) || TextUtils.isEmpty(videoRecvStats)) {
            return;
        }
        // With logging on, this parse is skipped and the video stats are parsed later in the same
        // pong call by analysis(). That happens after checkAbnormalData, so the abnormal counts
        // then come from the previous full pass.
        if (!isShow) {
            mVideoSendStats.stats(videoSendStats);

            mVideoRecvStats.stats(videoRecvStats);
        }
        netWorkStats();
    }

    private int getSendAbnormalDataCount() {
        if (mVideoSendStats != null) {
            return mVideoSendStats.getSendAbnormalDataCount();
        }
        return 0;
    }

    private int getRecvAbnormalDataCount() {
        if (mVideoRecvStats != null) {
            return mVideoRecvStats.getRecvAbnormalDataCount();
        }
        return 0;
    }

    /**
     * Only the first 'media-source' entry in the stats array is reported. A malformed array or a
     * missing field is printed and ignored.
     */
    private void analysisAudioLevel(String stats) {
        if (TextUtils.isEmpty(stats)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(stats);
            int jsonLength = jsonArray.length();
            for (int i = 0 ; i < jsonLength;i++) {
                JSONObject statitem = jsonArray.getJSONObject(i);
                String type = statitem.getString("type");
                if("media-source".equals(type)){
                    double audioLevel = statitem.getDouble("audioLevel");
                    if (linster != null) {
                        linster.onAudioLevel(audioLevel);
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setQualityAnalysisLinster(IQualityAnalysisListener linster) {
        this.linster = linster;
    }

    /**
     * Each score update re-grades the network at once.
     */
    public void setProducerScore(int score) {
        mProducerScore = score;
        netWorkStats();
    }

    public void setConsumerScore(int score) {
        mConsumerScore = score;
        netWorkStats();
    }

    /**
     * The grade is re-reported at once, and the forced Poor lasts until this is set back to false.
     */
    public void setOpenNetworkQuality(boolean isOpenNetworkQuality) {
        mIsOpenNetworkQuality = isOpenNetworkQuality;
        netWorkStats();
    }

    private void netWorkStats() {
        if (linster == null) {
            return;
        }
        if (mIsOpenNetworkQuality) {
            linster.onNetWorkStats(NetWorkStats.PoorNetwork,mIsOpenNetworkQuality);
            return;
        }
        // The grade comes from the worse of the two scores. For example, producer 10 and consumer
        // 8 give 8, which is Normal; 6 or lower is Poor.
        int minScore = Math.min(mProducerScore,mConsumerScore);
        if (minScore >= 10) {
            linster.onNetWorkStats(NetWorkStats.GoodNetwork,mIsOpenNetworkQuality);
        } else if (minScore == 7 || minScore == 8 || minScore == 9 ) {
            linster.onNetWorkStats(NetWorkStats.NormalNetwork,mIsOpenNetworkQuality);
        } else {
            linster.onNetWorkStats(NetWorkStats.PoorNetwork,mIsOpenNetworkQuality);
        }
    }

    public void release() {
        linster = null;
    }

    public void pong(Producer audioProducer,Producer videoProducer,Consumer audioConsumer,Consumer videoConsumer) throws Exception {
        // Nothing is polled until all four producers and consumers exist.
        if (audioProducer == null || videoProducer == null || audioConsumer == null || videoConsumer == null) {
            return;
        }
        // Calls at counts 0 through 10, eleven in all, read the mic audio level. The twelfth call,
        // at count 11, resets the counter and does the video pass.
        if (mCount.intValue() <= 10) {
            analysisAudioLevel(audioProducer.getStats());
            mCount.incrementAndGet();
        } else {
            mCount.set(0);
            String sendStat = videoProducer.getStats();
            String recvStat = videoConsumer.getStats();
            analysisNetWorkStats(sendStat,recvStat,mShowLog.get());
            checkAbnormalData();
            if (!mShowLog.get()) {
                return;
            }
            // The video stats are fetched a second time for the full analysis, together with both
            // audio stats; no share stats are passed.
            sendStat = videoProducer.getStats();
            String audioStat = audioProducer.getStats();
            recvStat = videoConsumer.getStats();
            String audioData = audioConsumer.getStats();
            analysis(sendStat,audioStat,recvStat,audioData,null);
        }
    }

    public void setShowLog(boolean isShow) {
        mShowLog.set(isShow);
    }

    private void checkAbnormalData() {
        // The exact comparisons fire each action only on the pass where a count equals 10 or 40,
        // not on every pass above it. Each action also forces the grade to Poor through
        // setOpenNetworkQuality(true).
        if (getSendAbnormalDataCount() == 10) {
            FileLog.action(TAG,"上行分辨率码率都为零超过10次");
            linster.onSendReconnect();
            setOpenNetworkQuality(true);
        } else if (getSendAbnormalDataCount() == 40) {
            FileLog.action(TAG,"上行分辨率码率都为零超过20次");
            linster.forceReconnection();
            setOpenNetworkQuality(true);
        }
        if (getRecvAbnormalDataCount() == 10) {
            FileLog.action(TAG,"下行分辨率码率都为零超过10次");
            linster.onRecvReconnect();
            setOpenNetworkQuality(true);
        } else if (getRecvAbnormalDataCount() == 40) {
            FileLog.action(TAG,"下行分辨率码率都为零超过20次");
            linster.forceReconnection();
            setOpenNetworkQuality(true);
        }
    }
}
