package com.velrevex.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrevex.app.R;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.Util;

import java.util.Objects;

/**
 * Foreground service that holds the screen-capture MediaProjection and a draggable overlay showing
 * mic state.
 */
public class VenueService extends Service {
    MediaProjection mediaProjection;
    WindowManager window;
    WindowManager.LayoutParams wmParams;
    View mlayout;

    ImageView imageMic;
    LinearLayout txtStop;
    View linearContent;
    boolean audioEnabled = true;

    GestureDetector mGestureDetector;
    int screenWidth;//屏幕宽度
    int screenHeight;//屏幕高度
    int mStartX;
    int mStartY;
    int mStopX;
    int mStopY;
    int mTouchStartX;
    int mTouchStartY;
    int mTouchCurrentX;
    int mTouchCurrentY;
    boolean isMove;

    private int resultCode;
    private Intent resultData;

    VenueServiceBinder serviceBinder = null;
    OnVenueServiceListener serviceListener = null;

    public class VenueServiceBinder extends Binder {
        public VenueService getService() {
            return VenueService.this;
        }

        public void setVenueServiceListener(OnVenueServiceListener onVenueServiceListener) {
            serviceListener = onVenueServiceListener;
        }
    }

    /**
     * Posts the foreground notification as soon as the service is created, ahead of any projection
     * request. On O and later the channel id given to the builder must match the channel created
     * below.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(Intent.ACTION_MAIN);
        nfIntent.setComponent(new ComponentName(getPackageName(), LiveActivity.class.getName()));
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT: the tap intent can be used once only.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_ONE_SHOT))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.venue_logo))
                .setContentTitle("互动进行中")
                .setSmallIcon(R.mipmap.venue_logo)
                .setContentText("点击返回互动界面")
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("notification_id", "Venue云互动桌面共享", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // startForeground rejects id 0; 110 is nonzero.
        startForeground(110, notification);
        window = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Screen size is read once and not refreshed on rotation.
        screenHeight = dm.heightPixels;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only intents without an action carry the capture result. START_NOT_STICKY keeps the
        // system from restarting this service with a null intent.
        if (intent.getAction() == null) {
            resultCode = intent.getIntExtra("code", 1337);
            resultData = intent.getParcelableExtra("data");
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeFloating();
        stopCaptureScreen();
        stopForeground(true);// 关闭前台通知
    }

    /**
     * Takes the result code and data returned by the screen-capture consent screen. Null data
     * throws before a projection is requested.
     */
    public void captureScreen(int resultCode, Intent data) {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, Objects.requireNonNull(data));
    }

    public void stopCaptureScreen() {
        if (null != mediaProjection) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    public MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    /**
     * Needs overlay permission, otherwise addView throws. With TOP|RIGHT gravity, x is the
     * distance from the right edge, which is why venueTouch inverts the x delta.
     */
    public void openFloating() {
        initParams();
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        wmParams.x = 0;
        wmParams.y = Util.dip2px(30);

        mlayout = (FrameLayout) LayoutInflater.from(getApplication()).inflate(R.layout.floating_layout, null);//获取View
        imageMic = mlayout.findViewById(R.id.imageMic);
        txtStop = mlayout.findViewById(R.id.txtStop);
        linearContent = mlayout.findViewById(R.id.linearContent);
        // Alpha 150 of 255, roughly 59 percent opaque.
        mlayout.getBackground().setAlpha(150); //透明度
        window.addView(mlayout, wmParams);

        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isMove) {
                    return false;
                }
                return false;
            }
        });
        mlayout.setOnTouchListener((v, event) -> {
            venueTouch(event);
            return mGestureDetector.onTouchEvent(event);
        });

        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != serviceListener) {
                    serviceListener.onStopScreen();
                }
            }
        });
        imageMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != serviceListener) {
                    // Only requests the flipped state. The icon changes when the owner calls
                    // setAudioEnabled back.
                    serviceListener.onAudioEnabled(!audioEnabled);
                }
            }
        });
    }

    /**
     * The guard avoids removeView on a view that was never added.
     */
    public void closeFloating() {
        if (null != mlayout) {
            window.removeView(mlayout);//删除悬浮窗口
        }
        mlayout = null;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        if (null == imageMic) {
            return;
        }
        if (audioEnabled) {
            imageMic.setImageResource(R.drawable.venue_mic_open);
        } else {
            imageMic.setImageResource(R.drawable.venue_mic_off);
        }
    }

    /**
     * Expects a level in 0..1 and does nothing while the overlay is closed or muted, so the muted
     * icon is not overwritten.
     */
    public void setDecibel(double decibel) {
        if (null == mlayout) {
            return;
        }
        if (!audioEnabled) {
            return;
        }
        setImageMic(imageMic, decibel);
    }

    /**
     * The value is used directly as an index into micLevelRes. Anything outside 0..10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setDecibel(int decibel) {
        if (null == mlayout) {
            return;
        }
        if (!audioEnabled) {
            return;
        }
        setImageMic(imageMic, decibel);
    }

    private void initParams() {
        wmParams = new WindowManager.LayoutParams();
        // Apps cannot use TYPE_PHONE from O onward, so TYPE_APPLICATION_OVERLAY is required there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.RGBA_8888;   //背景透明
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // NOT_FOCUSABLE with NOT_TOUCH_MODAL lets touches outside the overlay and key input reach
        // the windows beneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Raw coordinates drive the drag, because the view moves under the finger. View-local
     * coordinates decide tap versus drag, where any 1 px difference counts as a move. Example: raw
     * x going from 500 to 480 adds 20 to wmParams.x, moving the overlay 20 px further from the
     * right edge.
     */
    public void venueTouch(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mStopX = (int) event.getX();
                mStopY = (int) event.getY();
                if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                wmParams.x += mTouchStartX - mTouchCurrentX;
                wmParams.y += mTouchCurrentY - mTouchStartY;
                window.updateViewLayout(mlayout, wmParams);
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        serviceBinder = new VenueServiceBinder();
        return serviceBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        serviceBinder = null;
        return super.onUnbind(intent);
    }

    /**
     * Eleven entries, indexed by getAudioLevel 0..10. Index 0 is the plain open-mic icon, and 10
     * reuses the level-9 image.
     */
    private int[] micLevelRes = {R.drawable.venue_mic_open,
            R.drawable.ic_decibel_1,
            R.drawable.ic_decibel_2,
            R.drawable.ic_decibel_3,
            R.drawable.ic_decibel_4,
            R.drawable.ic_decibel_5,
            R.drawable.ic_decibel_6,
            R.drawable.ic_decibel_7,
            R.drawable.ic_decibel_8,
            R.drawable.ic_decibel_9,
            R.drawable.ic_decibel_9//10
    };

    private void setImageMic(ImageView micImageView, double audioLevel) {
        int level = getAudioLevel(audioLevel);
        micImageView.setImageResource(micLevelRes[level]);
    }

    private void setImageMic(ImageView micImageView, int level) {
        micImageView.setImageResource(micLevelRes[level]);
    }

    /**
     * Buckets of width 0.1 with inclusive upper bounds: 0.1 gives 1, 0.25 gives 3, above 0.9 gives
     * 10. Zero, negative values and NaN give 0.
     */
    private int getAudioLevel(double audioLevel) {
        int mApplyAudioLevel = 0;
        if (audioLevel == 0.0) {
            mApplyAudioLevel = 0;
        } else if (audioLevel > 0 && audioLevel <= 0.1) {
            mApplyAudioLevel = 1;
        } else if (audioLevel > 0.1 && audioLevel <= 0.2) {
            mApplyAudioLevel = 2;
        } else if (audioLevel > 0.2 && audioLevel <= 0.3) {
            mApplyAudioLevel = 3;
        } else if (audioLevel > 0.3 && audioLevel <= 0.4) {
            mApplyAudioLevel = 4;
        } else if (audioLevel > 0.4 && audioLevel <= 0.5) {
            mApplyAudioLevel = 5;
        } else if (audioLevel > 0.5 && audioLevel <= 0.6) {
            mApplyAudioLevel = 6;
        } else if (audioLevel > 0.6 && audioLevel <= 0.7) {
            mApplyAudioLevel = 7;
        } else if (audioLevel > 0.7 && audioLevel <= 0.8) {
            mApplyAudioLevel = 8;
        } else if (audioLevel > 0.8 && audioLevel <= 0.9) {
            mApplyAudioLevel = 9;
        } else if (audioLevel > 0.9) {
            mApplyAudioLevel = 10;
        } else {
            mApplyAudioLevel = 0;
        }
        return mApplyAudioLevel;
    }

    public interface OnVenueServiceListener {
        void onStopScreen();

        void onAudioEnabled(boolean enabled);
    }
}
