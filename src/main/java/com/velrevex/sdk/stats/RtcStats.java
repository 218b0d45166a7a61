/*
 * Fans raw stats JSON strings for each media stream out to per-stream parsers, hands the shared
 * QualityAnalysis holder to a listener, and maps producer and consumer scores into a three-level
 * network rating. Parsers are kept as fields so their running totals carry from one report to the
 * next. The listener gates the work: analysis and the rating return early without one, and release
 * clears it.
 */
package com.velrevex.sdk.stats;

import android.text.TextUtils;

import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.webrtc.QualityAnalysis;
import com.velrevex.sdk.webrtc.QualityAnalysisListener;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mediasoup.droid.Consumer;
import org.mediasoup.droid.Producer;

public class RtcStats {
    private QualityAnalysisListener linster;
    /**
     * Scores start at 10 so the rating reads good until a real score arrives.
     */
    private int mProducerScore=10;
    private int mConsumerScore=10;
    private boolean mIsOpenNetworkQuality=false;
    private AtomicInteger mCount = new AtomicInteger(0);
    private QualityAnalysis mAnalysis = new QualityAnalysis();

    private VideoSendStats mVideoSendStats = new VideoSendStats( );
    private VideoRecvStats mVideoRecvStats = new VideoRecvStats();
    private AudioSendStats mAudioSendStats = new AudioSendStats();
    private AudioRecvStats mAudioRecvStats = new AudioRecvStats();
    private VideoSendStats mShareSendStats = new VideoSendStats( );
    private SendTransportStats mSendTransportStats=new SendTransportStats();
    private RecvTransportStats mRecvTransportStats=new RecvTransportStats();

    public void analysis(  String videoSend,
                           String audioSend,
                           String videoRecv,
                           String audioRecv,
                           String shareProducerStats,
                          String sendTransport,
                           String recvTransport) {

        // Returning before any parsing means counters don't advance while no listener is set, so
        // the first report after setting one compares against older totals.
        if (linster == null) return;
        mAudioSendStats.stats(audioSend);
        mAnalysis.setAudioSendStats(mAudioSendStats);
        // Share stats are parsed and attached only when a share string is present.
        if(!TextUtils.isEmpty(shareProducerStats)){
            mShareSendStats.stats(shareProducerStats);
            mAnalysis.setShareSendStats(mShareSendStats);
        }
        mVideoSendStats.stats(videoSend);
        mVideoRecvStats.stats(videoRecv);
        mAudioRecvStats.stats(audioRecv);
        mAnalysis.setAudioRecvStats(mAudioRecvStats);
        mAnalysis.setVideoSendStats(mVideoSendStats);
        mAnalysis.setVideoRecvStats(mVideoRecvStats);
        if(linster!=null){
            linster.onStats(mAnalysis);
        }
    }


    public void analysisNetWorkStats(String videoSend,
                                     String videoRecv,boolean isUpdateList){
        if(TextUtils.isEmpty(videoSend)||TextUtils.isEmpty(videoRecv))return;
        // When isUpdateList is true the video parsers are skipped, so their counters and abnormal
        // counts don't advance; the rating is still sent.
        if(!isUpdateList){
            mVideoSendStats.stats(videoSend);
            mVideoRecvStats.stats(videoRecv);
        }
        netWorkStats();
    }

    public int getSendAbnormalDataCount(){
        if(mVideoSendStats != null){
            return mVideoSendStats.getSendAbnormalDataCount();
        }
        return 0;
    }

    /**
     * Consecutive receive reports that looked stalled, as counted by VideoRecvStats.stats.
     */
    public int getRecvAbnormalDataCount(){
        if(mVideoRecvStats != null){
            return  mVideoRecvStats.getRecvAbnormalDataCount();
        }
        return 0;
    }

    public void analysisAudioLevel(String audioSend){
        if (TextUtils.isEmpty(audioSend)) return;
        try {
            JSONArray stats = new JSONArray(audioSend);
            for(int i = 0, length = stats.length(); i < length; i++) {
                JSONObject stat = stats.getJSONObject(i);
                String type = stat.getString("type");
                // Only the first media-source entry is used; the method returns right after it,
                // even when no listener is set.
                if("media-source".equals(type)){
                    if(linster!=null){
                        linster.onAudioLevel(stat.getDouble("audioLevel"));
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setQualityAnalysisLinster(QualityAnalysisListener linster) {
        this.linster = linster;
    }
    /**
     * Each score setter recomputes and sends the rating straight away.
     */
    public void setProducerScore(int score){
        mProducerScore=score;
        netWorkStats();
    }
    public void setConsumerScore(int score){
        mConsumerScore=score;
        netWorkStats();
    }

    /**
     * When on, the rating is forced to poor whatever the scores are.
     */
    public void setOpenNetworkQuality(boolean isOpenNetworkQuality) {
        this.mIsOpenNetworkQuality = isOpenNetworkQuality;
        netWorkStats();
    }

    private void netWorkStats(){
        if(linster==null){
            return;
        }
        if(mIsOpenNetworkQuality) {
            linster.onNetWorkStats(NetWorkStats.PoorNetwork, mIsOpenNetworkQuality);
            return;
        }
        // The worse of the two scores decides: producer 10 and consumer 8 give 8, which is normal;
        // 6 or below, negatives included, is poor.
        int score=Math.min(mProducerScore,mConsumerScore);
        if(score>=10){
            linster.onNetWorkStats(NetWorkStats.GoodNetwork, mIsOpenNetworkQuality);
        }else if(score==7||score==8||score==9){
            linster.onNetWorkStats(NetWorkStats.NormalNetwork, mIsOpenNetworkQuality);
        }else {
            linster.onNetWorkStats(NetWorkStats.PoorNetwork, mIsOpenNetworkQuality);
        }
    }

    public void release(){
        linster=null;
    }

    public void pong(Producer producer,
                     Producer producer1,
                     Consumer consumer,
                     Consumer consumer1){
        if(producer!=null&&producer1!=null&&consumer!=null&&consumer1!=null){
            mCount.intValue();
        }
    }
}
