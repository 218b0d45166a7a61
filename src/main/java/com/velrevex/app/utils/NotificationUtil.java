/*
 * Turns an incoming IM message into a system notification for its sender. sendNotification drops
 * profiles without a nickname, a "UserId" custom entry or message text. It then builds an intent
 * back into this app carrying the sender's identifier, avatar and nickname, and hands everything
 * to showNotification. showNotification parses the user id into the notification id, so each
 * sender has a single notification slot. On Android O and later it builds the notification through
 * a channel, and through NotificationCompat before that.
 */
package com.velrevex.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.sdk.util.FileLog;

import java.util.Locale;
import java.util.Map;

/**
 * <p>好友信息工具类
 */
public class NotificationUtil {
    /**
     * 发送notification
     */
    public static void sendNotification(final TIMUserProfile userProfile, String notification){
        if (userProfile == null){
            return;
        }
        if (TextUtils.isEmpty(userProfile.getNickName())){
            return;
        }
        // The user id arrives as raw bytes in the profile's custom info and is decoded with the
        // platform default charset; without a "UserId" entry, id stays empty and the check below
        // returns early.
        Map<String, byte[]> m = userProfile.getCustomInfo();
        String id = "";
        if (m.containsKey("UserId")){
            id = new String(m.get("UserId"));
        }
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(notification)){
            return;
        }
        Intent intent = getIMNotificationIntent(userProfile.getIdentifier(), userProfile.getFaceUrl(), userProfile.getNickName());
        // Passes null as the sound; showNotification only writes that value to its log line.
        showNotification(VenueApplication.getContext(), id, userProfile.getNickName(), notification, null, intent);
    }

    private static Intent getIMNotificationIntent(String identify, String faceurl, String nickName) {
        Intent intent = new Intent();
        // The intent is implicit, matched by action; setPackage limits it to this app when a
        // context exists, and CATEGORY_DEFAULT is needed for startActivity to match an implicit
        // intent.
        intent.setAction("com.velrevex.app" + ".chat_notification_action");
        intent.putExtra("identifier", identify);
        intent.putExtra("avatar", faceurl);
        intent.putExtra("nickName",nickName);
        if(VenueApplication.getContext()!= null){
            intent.setPackage(VenueApplication.getContext().getPackageName());
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    private static void showNotification(Context context,String userid, String title, String content, String sound, Intent intent){
        if (context == null) {
            return;
        }
        // The user id must parse as a decimal int: "1024" gives id 1024, while a non-numeric or
        // out-of-int-range id makes parseInt throw NumberFormatException.
        int NOTIFY_ID = Integer.parseInt(userid);
        // Using the same id as request code with FLAG_UPDATE_CURRENT gives one PendingIntent per
        // sender, whose extras are refreshed with each new message.
        PendingIntent appIntent = PendingIntent.getActivity(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, so every sender shares one channel; re-creating
            // a channel that already exists keeps the settings the user has changed.
            NotificationChannel  notificationChannel = new NotificationChannel(context.getPackageName(), "好友消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
            notificationChannel.enableLights(true);//闪光
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            notificationChannel.setLightColor(Color.RED);//指示灯颜色
            notificationChannel.canShowBadge();//桌面launcher是否显示角标
            notificationChannel.enableVibration(true);//是否允许震动
            notificationChannel.getAudioAttributes();//获取系统通知响铃声音配置
            notificationChannel.getGroup();//获取通知渠道组
            notificationChannel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            notificationChannel.shouldShowLights();//是否会有灯光
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context, context.getPackageName());
            builder.setChannelId(context.getPackageName()).setAutoCancel(true).setContentIntent(appIntent).setContentTitle(title).setContentText(content).setSmallIcon(R.mipmap.venue_logo);
            notification = builder.build();
        }else {
            // Before Android O there are no channels, so this builder takes only the context.
            NotificationCompat.Builder builder =new NotificationCompat.Builder(context);
            builder.setAutoCancel(true).setContentIntent(appIntent).setContentTitle(title).setContentText(content).setSmallIcon(R.mipmap.venue_logo).setOngoing(false);
            notification = builder.build();
        }
        FileLog.action("",String.format(Locale.CHINESE,"userId=%s,title=%s,content=%s,sound=%s",userid,title,content,sound));
        // Notifying with an id that is already shown replaces that notification, so a second
        // message from the same sender replaces the first instead of stacking.
        manager.notify(NOTIFY_ID,notification);
    }
}
