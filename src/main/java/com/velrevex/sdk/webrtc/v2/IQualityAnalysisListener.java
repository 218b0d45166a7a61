/*
 * Receives quality reports, network stats with a speed flag, audio levels, and requests to
 * reconnect the send side, the receive side or the whole connection.
 */
package com.velrevex.sdk.webrtc.v2;

import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.webrtc.QualityAnalysis;

public interface IQualityAnalysisListener {
    void onStats(QualityAnalysis qualityAnalysis);

    void onNetWorkStats(NetWorkStats netWorkStats, boolean isSpeed);

    void onAudioLevel(double audioLevel);

    void onSendReconnect();

    void onRecvReconnect();

    void forceReconnection();
}
