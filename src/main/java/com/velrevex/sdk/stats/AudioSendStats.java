/*
 * Parses a JSON array of WebRTC stats entries for sent audio: codec details from codec entries,
 * input level from media-source, bytes and packets from outbound-rtp, and jitter and loss from
 * remote-inbound-rtp, the far end's report. Bitrate is bytes per second between successive calls,
 * timed with the monotonic elapsed-realtime clock, and the loss rate compares counters against
 * totals saved by the previous call, so one instance must see each report in turn.
 */
package com.velrevex.sdk.stats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioSendStats implements Serializable {

    /**
     * Elapsed-realtime milliseconds of the last outbound-rtp entry; zero until the first one.
     */
    private long mPrvTime = 0;
    private long mTotalBytes = 0;
    private long mCurrBps =0;

    private String channels;
    private String mimeType;
    private int payloadType;
    private String sdpFmtpLine;
    private long nackCount = 0;
    private long packetsSent = 0;
    private float mJitter = 0;
    private long mPacketsLost = 0;
    private long mCurrLost = 0;
    private long mTotalLost = 0;
    private long mCurrPack = 0;
    private long mTotalPackets = 0;
    private float mLossRate = 0;
    private double audioLevel;
    public void stats(String statsInfo){
        if (TextUtils.isEmpty(statsInfo)) return;
        try {
            JSONArray jsonArray = new JSONArray(statsInfo);
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                String type=jsonObject.getString("type");
                if ("codec".equals(type)) {
                    channels=jsonObject.getString("channels");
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
                } else if ("media-source".equals(type)) {
                    audioLevel=jsonObject.getDouble("audioLevel");
                }else if ("outbound-rtp".equals(type)) {
                    long bytesSent=jsonObject.getLong("bytesSent");
                    long timestampMs = SystemClock.elapsedRealtime();
                    // The first outbound-rtp entry has no earlier time, so the difference is zero
                    // and bitrate keeps its previous value.
                    long timediff= mPrvTime != 0 ? (timestampMs - mPrvTime) : 0;
                    if(timediff!=0&&mPrvTime<timestampMs){
                        // Byte delta scaled to per second: 4000 bytes over 500 ms gives 4000 *
                        // 1000 / 500 = 8000.
                        mCurrBps=(int) ( (bytesSent-mTotalBytes)*1000/timediff);
                    }
                    mPrvTime=timestampMs;
                    mTotalBytes=bytesSent;
                    // Sent packets pair with the loss count from remote-inbound-rtp in the loss
                    // rate after the loop.
                    packetsSent=jsonObject.getLong("packetsSent");
                } else if ("remote-inbound-rtp".equals(type)) {
                    mJitter=(float) jsonObject.getDouble("jitter");
                    mPacketsLost=jsonObject.getLong("packetsLost");
                }
            }
            updateLostRate(packetsSent, mPacketsLost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same interval logic as AudioRecvStats, but lost is divided by sent packets only; with zero
     * or no new sent packets it reports zero without moving the baseline.
     */
    void updateLostRate(long packets, long lost) {
        mCurrLost = lost - mTotalLost;
        mCurrPack = packets - mTotalPackets;

        if (packets == 0 || (packets - mTotalPackets) == 0) {
            mLossRate = 0;
            return;
        }

        if (mCurrPack >= 0 && mCurrLost >= 0) {
            // Float division, so fractions survive: 5 lost out of 100 sent gives 12.8 on the 0–256
            // scale.
            mLossRate = mCurrLost * 256.0F / mCurrPack;
            mTotalPackets = packets;
            mTotalLost = lost;
        } else {
            // Negative deltas re-baseline on the current totals and report zero.
            mTotalPackets = packets;
            mTotalLost = lost;
            mLossRate = 0;
        }
    }

    /**
     * Level from the latest media-source entry, kept until another such entry arrives.
     */
    public double getAudioLevel() {
        return audioLevel;
    }

    @Override
    public String toString() {
        StringBuilder statsBuilder = new StringBuilder();

        statsBuilder.append("---------Audio Send---------").append("\n");
        statsBuilder.append("mimeType：").append(mimeType).append("\n");
        statsBuilder.append("payloadType：").append(payloadType).append("\n");
        statsBuilder.append(sdpFmtpLine).append("\n");
        statsBuilder.append("码率：").append(QualityAnalysis.getBpsStr(mCurrBps)).append("\n");
        statsBuilder.append("丢包率：").append(mLossRate).append("\n");
        statsBuilder.append("抖动：").append(String.format(Locale.CHINESE, "%.6f", mJitter)).append("\n");
        statsBuilder.append("音量：").append(String.format(Locale.CHINESE, "%.6f", audioLevel)).append("\n");
        statsBuilder.append("nackCount=").append(nackCount).append("\n");
        return statsBuilder.toString();
    }

}
