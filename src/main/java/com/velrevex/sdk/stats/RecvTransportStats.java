/*
 * Tracks bytes received on the transport between successive stats calls and writes the result to
 * the error log under one tag, framed by separator lines. Only entries of type transport count;
 * when several appear, the last one's total wins and earlier deltas are overwritten.
 */
package com.velrevex.sdk.stats;

import android.text.TextUtils;
import android.util.Log;

import com.velrevex.sdk.webrtc.QualityAnalysis;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecvTransportStats implements Serializable {
    private long mTotalBytes = 0;
    private long mCurrBps =0;

    public void stats(String statsInfo){
        if (TextUtils.isEmpty(statsInfo)) return;
        try {
            JSONArray jsonArray=new JSONArray(statsInfo);
            int length=jsonArray.length();
            Log.e("StatsDebug","---------------------------------------------");
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                String type=jsonObject.getString("type");
                if ("transport".equals(type)) {
                    long bytes=jsonObject.getLong("bytesReceived");
                    // A plain byte difference since the previous call; the first call reports the
                    // whole running total.
                    mCurrBps=bytes-mTotalBytes;
                    mTotalBytes=bytes;
                }
            }
            Log.e("StatsDebug","RecvTransport 码率："+ QualityAnalysis.getBpsStr(mCurrBps));
            Log.e("StatsDebug","---------------------------------------------");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
