/*
 * Parses a JSON array of WebRTC stats for received video into codec details, resolution, frame
 * rate, byte delta, decode and buffer timings and a 0–256 loss rate, then flags reports that look
 * stalled. The track branch divides by the frame rate set in the inbound-rtp branch, so it uses
 * the current report's rate only when inbound-rtp comes first in the array. A counter of
 * consecutive stalled reports is read by RtcStats and cleared by any healthy report or the reset
 * setter.
 */
package com.velrevex.sdk.stats;

import android.text.TextUtils;

import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoRecvStats implements Serializable {

    private int frameHeight =0;
    private int frameWidth =0;
    private float mAverageCodingTime = 0;
    private long mPrvTime = 0;
    private long mTotalBytes = 0;
    private long mCurrBps = 0;

    private String mimeType;
    private int payloadType;
    private String sdpFmtpLine;
    private long nackCount = 0;
    /**
     * Holds packetsReceived from inbound-rtp and feeds the loss rate.
     */
    private long packetsSent = 0;
    private double framesPerSecond = 0;
    private double jitterTime = 0;
    private double decodeTime = 0;

    private long mPacketsLost=0;
    private long mCurrLost=0;
    private long mTotalLost=0;
    private long mCurrPack=0;
    private long mTotalPackets=0;
    private String mDecoderImplementation;
    private long mLossRate = 0;
    /**
     * Consecutive reports matching the stalled test; zero after any report that doesn't.
     */
    private AtomicInteger mRecvAbnormalDataCount = new AtomicInteger(0);
    public void stats(String statsInfo){
        if (TextUtils.isEmpty(statsInfo)) return;
        try {
            JSONArray jsonArray=new JSONArray(statsInfo);
            int length=jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                String type=jsonObject.getString("type");
                if ("codec".equals(type)) {
                    mimeType=jsonObject.getString("mimeType");
                    payloadType=jsonObject.getInt("payloadType");
                    String str = jsonObject.getString("sdpFmtpLine");
                    String[] split = str.split(";");
                    StringBuilder s=new StringBuilder();
                    for (String s1 : split) {
                        s.append(s1);
                        s.append("\n");
                    }
                    sdpFmtpLine=s.toString();
                }else if ("inbound-rtp".equals(type)) {
                    // Resolution and frame rate default to zero when the entry lacks them, which
                    // the stalled test below relies on.
                    frameHeight= jsonObject.has("frameHeight") ? jsonObject.getInt("frameHeight") : 0;
                    frameWidth= jsonObject.has("frameWidth")?jsonObject.getInt("frameWidth"):0;
                    long bytes=jsonObject.getLong("bytesReceived");
                    // Byte difference since the previous call, not divided by time.
                    mCurrBps=bytes-mTotalBytes;
                    mTotalBytes=bytes;
                    long coding=jsonObject.getLong("framesDecoded");
                    // Decode seconds per decoded frame; with zero frames decoded the double
                    // division gives infinity or NaN rather than an exception.
                    mAverageCodingTime=(float) (jsonObject.getDouble("totalDecodeTime")/coding);
                    nackCount=jsonObject.getLong("nackCount");
                    packetsSent=jsonObject.getLong("packetsReceived");
                    framesPerSecond = jsonObject.has("framesPerSecond") ? jsonObject.getDouble("framesPerSecond"):0;
                    mPacketsLost=jsonObject.getLong("packetsLost");
                    // Empty when absent, which is logged below.
                    mDecoderImplementation = jsonObject.optString("decoderImplementation");
                    if(TextUtils.isEmpty(mDecoderImplementation)){
                        FileLog.action("VelreVex","mDecoderImplementation  为空");
                    }
                } else if ("track".equals(type)) {
//                    抖动缓冲区的平均延时
                    double jitterBufferDelay=jsonObject.getDouble("jitterBufferDelay");
                    long jitterBufferEmittedCount=jsonObject.getLong("jitterBufferEmittedCount");
                    // A zero emitted count makes this division give infinity or NaN, not an
                    // exception.
                    jitterTime = jitterBufferDelay / jitterBufferEmittedCount;
//                    尚未解码的帧按当前帧率折算的时间
                    long framesReceived=jsonObject.getLong("framesReceived");
                    long framesDecoded=jsonObject.getLong("framesDecoded");
                    long framesDropped=jsonObject.getLong("framesDropped");
                    // For example 30 received, 24 decoded and none dropped at 30 fps gives 6 / 30
                    // = 0.2 s; at zero fps the result is infinity or NaN.
                    decodeTime =(framesReceived-framesDecoded-framesDropped)/framesPerSecond;
                }
            }
            // Computed once after the loop; any missing required key throws first, skipping this
            // and the stalled test, so the counter neither rises nor resets for that report.
            updateLostRate(packetsSent, mPacketsLost);
            // && binds tighter than ||: a report counts as stalled when no bytes arrived and
            // either the frame rate or the width is zero; 0 bytes at 15 fps with width 640 is
            // healthy and resets the count.
            if(framesPerSecond == 0 && mCurrBps == 0 || mCurrBps == 0 && frameWidth == 0){
                mRecvAbnormalDataCount.incrementAndGet();
            }else{
                mRecvAbnormalDataCount.set(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getRecvAbnormalDataCount(){
        return mRecvAbnormalDataCount.get();
    }
    /**
     * Clears the stalled count without needing a new report.
     */
    public void setResetRecvAbnormalDataCount(){
        mRecvAbnormalDataCount.set(0);
    }

    /**
     * Same interval computation as AudioRecvStats: integer 256 * lost / (received + lost), so 3
     * lost with 97 received gives 768 / 100 = 7; no new packets gives 0 without moving the
     * baseline, and a backwards counter re-baselines at 0.
     */
    void updateLostRate(long packets, long lost) {
        mCurrLost = lost - mTotalLost;
        mCurrPack = packets - mTotalPackets;

        if (packets == 0 || (packets - mTotalPackets) == 0) {
            mLossRate = 0;
            return;
        }

        if (mCurrPack >= 0 && mCurrLost >= 0) {
            mLossRate = (int) ((256 * mCurrLost) / (mCurrPack + mCurrLost));
            mTotalPackets = packets;
            mTotalLost = lost;
        } else {
            mTotalPackets = packets;
            mTotalLost = lost;
            mLossRate = 0;
        }
    }
    /**
     * Reused by toString, which clears it first so each call returns only the current report.
     */
    StringBuilder stringBuilder = new StringBuilder();
    @Override
    public String toString() {
        stringBuilder.delete(0,stringBuilder.length());

        stringBuilder.append("---------VideoRecv---------").append("\n");
        stringBuilder.append("mimeType：").append(mimeType).append("\n");
        stringBuilder.append("payloadType：").append(payloadType).append("\n");
        stringBuilder.append(sdpFmtpLine).append("\n");
        stringBuilder.append("解码器：").append(mDecoderImplementation).append("\n");
        stringBuilder.append("分辨率：").append(frameWidth).append("x").append(frameHeight).append("\n");
        stringBuilder.append("帧率：").append(framesPerSecond).append("\n");
        stringBuilder.append("码率：").append(QualityAnalysis.getBpsStr(mCurrBps)).append("\n");
        stringBuilder.append("丢包率：").append(mLossRate).append("\n");
        stringBuilder.append("平均解码时间:").append(mAverageCodingTime).append("\n");
        stringBuilder.append("抖动缓冲区的延时:").append(jitterTime).append("\n");
        stringBuilder.append("解码缓冲区的延时:").append(decodeTime).append("\n");
        stringBuilder.append("nackCount=").append(nackCount).append("\n");
        return stringBuilder.toString();
    }
}
