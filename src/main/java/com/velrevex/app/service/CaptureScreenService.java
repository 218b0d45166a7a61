/*
 * Keeps the screen-capture projection alive inside a foreground service. A start intent turns the
 * consent result into a projection, and a client then binds and reads it through the binder's
 * service reference. Destroying the service stops the projection. The foreground notification is
 * posted on every start, before the projection is requested.
 */
package com.velrevex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

/**
 * Foreground service that holds the screen-capture MediaProjection (Android 10 and later allow it
 * only inside one). It is started with the capture consent result as the "code" and "data"
 * extras, and bound to hand the projection to the screen capturer.
 */
public class CaptureScreenService extends Service {
    private static final String CHANNEL_ID = "capture_screen";
    private static final int NOTIFICATION_ID = 111;

    private final CaptureBinder mBinder = new CaptureBinder();
    /**
     * Null until a start intent carries a data extra and a projection manager is available, so
     * getMediaProjection can return null before then.
     */
    private MediaProjection mMediaProjection;

    public class CaptureBinder extends Binder {
        public CaptureScreenService getService() {
            return CaptureScreenService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Goes first so the service is already in the foreground when the projection is created,
        // as media projection requires on Android 10 and later.
        startForegroundNotification();
        if (intent != null && intent.hasExtra("data")) {
            // A missing code extra falls back to 0.
            int resultCode = intent.getIntExtra("code", 0);
            Intent data = intent.getParcelableExtra("data");
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            if (manager != null && data != null) {
                mMediaProjection = manager.getMediaProjection(resultCode, data);
            }
        }
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public MediaProjection getMediaProjection() {
        return mMediaProjection;
    }

    @Override
    public void onDestroy() {
        // Stopping releases the capture, and clearing the field makes getMediaProjection return
        // null afterwards.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        super.onDestroy();
    }

    private void startForegroundNotification() {
        Notification.Builder builder;
        // Android 8.0 and later need a channel before a notification can be posted there. Creating
        // it again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Screen capture", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle("Screen capture")
                .setSmallIcon(android.R.drawable.ic_menu_camera).build();
        startForeground(NOTIFICATION_ID, notification);
    }
}
