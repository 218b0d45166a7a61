/*
 * Shares a web link to WeChat, either to a chat or to the timeline, with the app logo as the
 * thumbnail, through one eagerly created singleton. initialize must run first: it creates the
 * IWXAPI handle and registers a broadcast receiver that registers the app id with WeChat whenever
 * the refresh action arrives. Later initialize calls return at once. sendWX then builds the
 * webpage message, squares and JPEG-encodes the logo, and sends the request under a timestamped
 * transaction.
 */
package com.velrevex.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;

import java.io.ByteArrayOutputStream;

public class WXEngine {

    private static WXEngine sInstance = new WXEngine();

    public static WXEngine getInstance() {
        return sInstance;
    }

    private WXEngine() {

    }

    /**
     * Set once the handle and receiver exist, so repeated initialize calls neither create another
     * handle nor register another receiver.
     */
    private boolean mInitialized = false;

    /**
     * Null until initialize runs; sendWX uses it without a check.
     */
    private IWXAPI api;

    public void initialize(final String appId) {
        if (mInitialized) {
            return;
        }
        api = WXAPIFactory.createWXAPI(VenueApplication.getContext(),
                appId, true);
        VenueApplication.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        mInitialized = true;
    }

    public void sendWXFriends(String title, String description, String url) {
        sendWX(title, description, url, SendMessageToWX.Req.WXSceneSession);
    }

    public void sendWXCircleFriends(String title, String description, String url) {
        sendWX(title, description, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * circle is the scene constant: WXSceneSession from sendWXFriends or WXSceneTimeline from
     * sendWXCircleFriends.
     */
    private void sendWX(String title, String description, String url, int circle) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(VenueApplication.getContext().getResources(),
                R.mipmap.venue_logo);
        // Passing true lets bmpToByteArray recycle the decoded logo once it has been copied.
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = circle;
        api.sendReq(req);
    }

    /**
     * 将图片裁成正方形并压缩为JPEG字节
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Uses the shorter side as the square's edge and copies the top-left square. A logo 300
        // wide and 200 high gives a 200x200 copy of its left part.
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        // RGB_565 has no alpha channel, so transparent parts of the logo do not stay transparent
        // in the copy.
        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // Encodes at JPEG quality 100. When needRecycle is true, both bitmaps are recycled by
            // this point, so the caller must not reuse bmp.
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }

    /**
     * Appends the current time in milliseconds to the type: "webpage" at 1700000000123 ms gives
     * "webpage1700000000123". A null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
