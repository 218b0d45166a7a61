package com.velrevex.sdk.webrtc;

import com.velrevex.sdk.bean.NetWorkStats;

/**
 * Receives the media statistics, the network level and the local audio level.
 */
public interface QualityAnalysisListener {
    void onStats(QualityAnalysis qualityAnalysis);

    void onNetWorkStats(NetWorkStats netWorkStats, boolean isNetworkProblem);

    void onAudioLevel(double audioLevel);
}
