/*
 * Parses a JSON array of WebRTC stats entries for received audio into codec details, a byte delta,
 * jitter and a loss rate on a 0–256 scale, and renders them as text. Each stats call overwrites
 * the codec fields and compares inbound counters against totals kept from the previous call, so
 * one instance must see the reports in order for the deltas to mean anything.
 */
package com.velrevex.sdk.stats;

import android.text.TextUtils;

import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioRecvStats implements Serializable {

    private long mTotalBytes = 0;
    /**
     * Bytes received since the previous stats call, not divided by elapsed time; the first call
     * reports the whole running total.
     */
    private long mCurrBps =0;

    private String mimeType;
    private int payloadType;
    private String sdpFmtpLine;
    private long packetsReceived = 0;
    private float mJitter = 0;
    private long mPacketsLost = 0;
    private long mCurrLost = 0;
    private long mTotalLost = 0;
    private long mCurrPack = 0;
    private long mTotalPackets = 0;
    private float mLossRate = 0;
    public void stats(String statsInfo){
        if (TextUtils.isEmpty(statsInfo)) return;
        try {
            JSONArray jsonArray = new JSONArray(statsInfo);
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                String type=jsonObject.getString("type");
                if ("codec".equals(type)) {
                    mimeType=jsonObject.getString("mimeType");
                    payloadType=jsonObject.getInt("payloadType");
                    String str = jsonObject.getString("sdpFmtpLine");
                    // Each semicolon-separated fmtp parameter goes on its own line for toString.
                    String[] split = str.split(";");
                    StringBuilder s=new StringBuilder();
                    for (String s1 : split) {
                        s.append(s1);
                        s.append("\n");
                    }
                    sdpFmtpLine=s.toString();
                }else if ("inbound-rtp".equals(type)) {
                    long bytesReceived=jsonObject.getLong("bytesReceived");
                    mCurrBps=bytesReceived-mTotalBytes;
                    mTotalBytes=bytesReceived;
                    packetsReceived=jsonObject.getLong("packetsReceived");
                    mPacketsLost=jsonObject.getLong("packetsLost");
                    mJitter=(float) jsonObject.getDouble("jitter");
                }
            }
            // Runs once after the loop on the last inbound-rtp counters seen; a JSONException from
            // any missing key skips it, and fields set before the throw keep their new values.
            updateLostRate(packetsReceived, mPacketsLost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns cumulative packet and loss counters into a rate for the interval since the last
     * accepted call, keeping the totals as the baseline for the next one.
     */
    void updateLostRate(long packets, long lost) {
        mCurrLost = lost - mTotalLost;
        mCurrPack = packets - mTotalPackets;

        // With no packets at all, or none new, the rate is zero and the baseline stays where it
        // was.
        if (packets == 0 || (packets - mTotalPackets) == 0) {
            mLossRate = 0;
            return;
        }

        if (mCurrPack >= 0 && mCurrLost >= 0) {
            // Integer arithmetic over received plus lost packets: 5 lost and 95 received gives
            // 1280 / 100 = 12.
            mLossRate = (int) ((256 * mCurrLost) / (mCurrPack + mCurrLost));
            mTotalPackets = packets;
            mTotalLost = lost;
        } else {
            mTotalPackets = packets;
            mTotalLost = lost;
            mLossRate = 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder statsBuilder = new StringBuilder();

        statsBuilder.append("---------AudioRecv---------").append("\n");
        statsBuilder.append("mimeType：").append(mimeType).append("\n");
        statsBuilder.append("payloadType：").append(payloadType).append("\n");
        statsBuilder.append(sdpFmtpLine).append("\n");
        statsBuilder.append("码率：").append(QualityAnalysis.getBpsStr(mCurrBps)).append("\n");
        statsBuilder.append("丢包率：").append(mLossRate).append("\n");
        statsBuilder.append("抖动：").append(String.format(Locale.CHINESE, "%.6f", mJitter)).append("\n");
        return statsBuilder.toString();
    }
}
