/*
 * Parses a stats report given as a JSON array string and keeps the latest video send figures for
 * display. Each call to stats walks the entries by type: codec entries fill the codec fields,
 * outbound-rtp entries give frame size, encode time and the byte counter fed to updateBitrate, and
 * remote-inbound-rtp entries give jitter and cumulative loss. After the loop, updateLostRate turns
 * cumulative packet and loss counters into a per-interval rate, and a counter tracks consecutive
 * reports that look like no video is going out. Fields persist between calls, so each rate depends
 * on the previous report.
 */
package com.velrevex.sdk.stats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoSendStats implements Serializable {

    private int frameHeight = 0;
    private int frameWidth = 0;
    private float mAverageCodingTime = 0;
    private String mimeType;
    private int payloadType;
    private String sdpFmtpLine;

    // data rate
    private long mCurrBps = 0;
    /**
     * Zero means no earlier sample yet, so updateBitrate computes no rate on the first report.
     */
    private long mPrvTime = 0;
    private long mTotalBytes = 0;

    private long nackCount = 0;
    private long packetsSent = 0;
    private double framesPerSecond = 0;

    private float mJitter = 0;
    private long mPacketsLost = 0;

    // loss rate
    private long mCurrLost = 0;
    private long mTotalLost = 0;

    private long mCurrPack = 0;
    private long mTotalPackets = 0;

    // loss rate
    private float mLossRate = 0;

    /**
     * Counts consecutive reports judged abnormal in stats; any normal report sets it back to zero.
     */
    private AtomicInteger mSendAbnormalDataCount = new AtomicInteger(0);

    public void stats(String stats) {
        if (TextUtils.isEmpty(stats)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(stats);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("type");

                if ("codec".equals(type)) {
                    mimeType = jsonObject.getString("mimeType");
                    payloadType = jsonObject.getInt("payloadType");

                    String sdpFmtpLinesStr = jsonObject.getString("sdpFmtpLine");
                    // Each semicolon-separated parameter goes on its own line for toString, and a
                    // trailing newline is always appended.
                    String[] sdpFmtpLines = sdpFmtpLinesStr.split(";");
                    StringBuilder builder = new StringBuilder();
                    for (String sdpFmtpLine : sdpFmtpLines) {
                        builder.append(sdpFmtpLine).append("\n");
                    }
                    sdpFmtpLine = builder.toString();
                } else if ("outbound-rtp".equals(type)) {
                    frameHeight = jsonObject.has("frameHeight") ? jsonObject.getInt("frameHeight") : 0;
                    frameWidth = jsonObject.has("frameWidth") ? jsonObject.getInt("frameWidth") : 0;

                    long bytesSent = jsonObject.getLong("bytesSent");
                    updateBitrate(bytesSent);

                    long framesEncoded = jsonObject.getLong("framesEncoded");
                    double totalEncodeTime = jsonObject.getDouble("totalEncodeTime");
                    // If framesEncoded is 0 this is floating-point division, so the result becomes
                    // infinity or NaN instead of throwing.
                    mAverageCodingTime = (float) (totalEncodeTime / framesEncoded);

                    nackCount = jsonObject.getLong("nackCount");
                    packetsSent = jsonObject.getLong("packetsSent");

                    framesPerSecond = jsonObject.has("framesPerSecond") ? jsonObject.getDouble("framesPerSecond") : 0;
                } else if ("remote-inbound-rtp".equals(type)) {
                    double jitter = jsonObject.getDouble("jitter");
                    mJitter = (float) jitter;

                    mPacketsLost = jsonObject.getLong("packetsLost");
                }
            }

            // A report lacking outbound-rtp or remote-inbound-rtp entries reuses the counters kept
            // from earlier reports.
            updateLostRate(packetsSent, mPacketsLost);

            // Normal needs (fps or bitrate nonzero) and (bitrate or width nonzero); for example
            // fps 30 with bitrate 0 and width 0 counts as abnormal.
            if ((framesPerSecond != 0 || mCurrBps != 0) && (mCurrBps != 0 || frameWidth != 0)) {
                mSendAbnormalDataCount.set(0);
            } else {
                mSendAbnormalDataCount.incrementAndGet();
            }
        } catch (JSONException e) {
            // A missing required key stops parsing midway: fields set so far keep their new values
            // and the abnormal counter is left unchanged.
            e.printStackTrace();
        }

    }

    public int getSendAbnormalDataCount() {
        return mSendAbnormalDataCount.get();
    }

    public void setResetSendAbnormalDataCount() {
        mSendAbnormalDataCount.set(0);
    }

    /**
     * Called once per outbound-rtp entry with the cumulative byte counter.
     */
    void updateBitrate(long totalBytes) {
        long time = SystemClock.elapsedRealtime();

        if (mPrvTime != 0 && mPrvTime < time) {
            // The byte difference is not divided by elapsed time, so 50000 then 80000 bytes gives
            // 30000 whatever the interval.
            mCurrBps = totalBytes - mTotalBytes;
        }

        mPrvTime = time;
        mTotalBytes = totalBytes;
    }

    void updateLostRate(long totalPackets, long totalLost) {
        mCurrLost = totalLost - mTotalLost;
        mCurrPack = totalPackets - mTotalPackets;

        // With no new packets the rate is 0 and the baseline totals are left as they were.
        if (totalPackets == 0 || (totalPackets - mTotalPackets) == 0) {
            mLossRate = 0;
            return;
        }

        // When either counter went backwards, the new values become the baseline and this interval
        // reports no loss.
        if (mCurrPack < 0 || mCurrLost < 0) {
            mTotalPackets = totalPackets;
            mTotalLost = totalLost;
            mLossRate = 0;
            return;
        }

        // Loss is scaled to 0..256 rather than a percentage. For example, 10 lost out of 100 sent
        // since the last report gives 256 * 10 / 100 = 25.6.
        mLossRate = 256.0f * mCurrLost / mCurrPack;
        mTotalPackets = totalPackets;
        mTotalLost = totalLost;
    }

    @Override
    public String toString() {
        // Jitter is printed with six decimals; the codec lines come from the newline-joined fmtp
        // string.
        return "---------video send---------" + "\n" +
                "mimeType：" + mimeType + "\n" +
                "payloadType：" + payloadType + "\n" +
                sdpFmtpLine + "\n" +
                "分辨率：" + frameWidth + "x" + frameHeight + "\n" +
                "帧率：" + framesPerSecond + "\n" +
                "码率：" + QualityAnalysis.getBpsStr(mCurrBps) + "\n" +
                "丢包率：" + mLossRate + "\n" +
                "抖动：" + String.format(Locale.CHINESE, "%.6f", mJitter) + "\n" +
                "平均编码时间=" + mAverageCodingTime + "\n" +
                "nackCount=" + nackCount+ "\n";
    }

    public float getLossRate() {
        return mLossRate;
    }
}
