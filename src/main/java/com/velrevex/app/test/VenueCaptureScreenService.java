/*
 * Runs a draggable floating overlay window that shows a local video renderer, microphone icons and
 * a close button, with a compact and an expanded layout. A start command inflates and attaches the
 * overlay. Binding hands out a FloatingBinder, through which a client gets the service and its
 * renderer and registers an OnFloatingListener for close and mute events. Touch events move the
 * window by updating its layout params and also feed a gesture detector, whose confirmed single
 * tap briefly swaps the compact layout for the expanded one. Unbinding or destruction removes the
 * overlay, and setDecibel maps an audio level to one of eleven icons.
 */
package com.velrevex.app.test;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrevex.app.R;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.util.PeerConnectionUtils;

import org.webrtc.SurfaceViewRenderer;

/**
 * 悬浮窗服务
 */
public class VenueCaptureScreenService extends Service {

    //悬浮窗默认参数
    WindowManager.LayoutParams wmParams;
    //悬浮窗所在的窗口管理器
    WindowManager mWindowManager;

    /**
     * The attached overlay root. It is null whenever no overlay window is attached, and
     * onStartCommand uses that to decide whether to build one.
     */
    FrameLayout mlayout;
    LayoutInflater inflater;
    int screenWidth;
    int screenHeight;
    FloatingBinder floatingBinder = null;
    /**
     * Mute state shown by both mic icons; while it is false, setDecibel leaves the off icon in
     * place.
     */
    boolean audioEnabled = true;
    boolean videoEnabled = true;
    ImageView imageMic, imageSmarlMic, imageClose;
    SurfaceViewRenderer renderer;
    OnFloatingListener onFloatingListener;
    View linearContent, linearSmarl;
    public static String SHOW_FLOATING = "com.velrevex.tv.sample.show";
    public static String STOP_FLOATING = "com.velrevex.tv.sample.stop";
    private static int MAX_DECIBEL = 32767;
    /**
     * One icon per audio level, indexed by getAudioLevel's result from 0 to 10; index 0 is the
     * plain open-mic icon.
     */
    private int[] micLevelRes = {R.drawable.venue_mic_open, R.drawable.ic_decibel_1,
            R.drawable.ic_decibel_2, R.drawable.ic_decibel_3, R.drawable.ic_decibel_4,
            R.drawable.ic_decibel_5, R.drawable.ic_decibel_6, R.drawable.ic_decibel_7,
            R.drawable.ic_decibel_8, R.drawable.ic_decibel_9, R.drawable.ic_decibel_10};

    /**
     * Callbacks to the bound client: the close button was pressed on the overlay, or the mic was
     * toggled, with its new state.
     */
    public interface OnFloatingListener {


        void onStopScreen();

        void onAudioEnabled(boolean enabled);
    }

    @Override
    public IBinder onBind(Intent intent) {

        floatingBinder = new FloatingBinder();
        return floatingBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding tears down the overlay window, even though a started service keeps running
        // after its last client unbinds.
        floatingBinder = null;
        removeView();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * A start command inflates and adds the overlay window when none is attached.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mlayout == null) {
            initWindow();
            initFloating();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        removeView();
        if (renderer != null) {
            renderer.release();
        }
        super.onDestroy();
        Log.e("tag", "--悬浮框---------->>" + "onDestroy");
    }


    /**
     * 删除悬浮窗口
     */
    private void removeView() {
        // Can run more than once, from the close button, onUnbind and onDestroy; once mlayout is
        // null, later calls do nothing.
        if (mlayout != null) {
            mWindowManager.removeView(mlayout);
        }
        mlayout = null;
    }

    /**
     * 初始化悬浮窗
     */
    private void initWindow() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        //获取屏幕分辨率
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // With the gravity set to RIGHT | TOP, x is measured leftward from the right edge and y
        // downward from the top, and the drag arithmetic in FloatingListener relies on this.
        wmParams = getParams_2();
        // 设置悬浮窗口停靠方向
        wmParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // 设置窗口初始停靠位置
        wmParams.x = 0;
        // The window starts flush with the right edge and 30 dp below the top, converted to
        // pixels.
        wmParams.y = Util.dip2px(30);
        inflater = LayoutInflater.from(getApplication());
        // 获取浮动窗口视图所在布局
        mlayout = (FrameLayout) inflater.inflate(R.layout.venue_capture_screen_layout, null);
        // 添加悬浮窗布局
        mWindowManager.addView(mlayout, wmParams);
    }

    /**
     * Besides returning the params, this also assigns them to the wmParams field, so both refer to
     * the same object.
     */
    public WindowManager.LayoutParams getParams_2() {
        wmParams = new WindowManager.LayoutParams();

        // Android 8 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // A window that is neither focusable nor touch-modal lets key input, and touches outside
        // its bounds, reach the app underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    private void initFloating() {
        Log.e("tag", "--悬浮框---------->>" + "initFloating");
        imageMic = mlayout.findViewById(R.id.imageMic);
        renderer = mlayout.findViewById(R.id.local_video_renderer);
        imageSmarlMic = mlayout.findViewById(R.id.imageSmarlMic);
        imageClose = mlayout.findViewById(R.id.imageClose);
        linearContent = mlayout.findViewById(R.id.linearContent);
        linearSmarl = mlayout.findViewById(R.id.linearSmarl);
        // Drawable alpha ranges from 0 to 255, so 150 leaves the background partly transparent.
        mlayout.getBackground().setAlpha(150);
        renderer.init(PeerConnectionUtils.getEglContext(), null);
        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
        // Every touch on the overlay goes through FloatingListener, which moves the window and
        // then passes the event on to the gesture detector.
        mlayout.setOnTouchListener(new FloatingListener());
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close removes only the window; stopping the share is left to the listener.
                removeView();
                if (onFloatingListener != null) {
                    onFloatingListener.onStopScreen();
                }
            }
        });
        imageMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioEnabled) {
                    audioEnabled = false;
                    imageMic.setImageResource(R.drawable.venue_mic_off);
                    imageSmarlMic.setImageResource(R.drawable.venue_mic_off);
                } else {
                    audioEnabled = true;
                    imageMic.setImageResource(R.drawable.venue_mic_open);
                    imageSmarlMic.setImageResource(R.drawable.venue_mic_open);
                }
                if (onFloatingListener != null) {
                    onFloatingListener.onAudioEnabled(audioEnabled);
                }
            }
        });
    }

    // 触屏监听
    GestureDetector mGestureDetector;
    /**
     * Drag state: the raw screen coordinates of the last touch point drive the window offset, and
     * the view-local coordinates at down and up decide whether the gesture counts as a move for
     * the tap handler.
     */
    private boolean isMove;
    private int mStartX;
    private int mStartY;
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStopX;
    private int mStopY;

    public SurfaceViewRenderer getRenderer() {
        return renderer;
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap that ended a drag is ignored. Only the compact layout reacts: it is replaced
            // by the expanded one, which reverts to compact after 8000 ms. A tap while the
            // expanded layout is showing does nothing.
            if (!isMove) {
                if (linearSmarl.getVisibility() == View.VISIBLE) {
                    linearSmarl.setVisibility(View.GONE);
                    linearContent.setVisibility(View.VISIBLE);
                    linearContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearContent.setVisibility(View.GONE);
                            linearSmarl.setVisibility(View.VISIBLE);
                        }
                    }, 8000);
                }
            }
            return false;
        }

    }

    /**
     * 移动悬浮窗口
     */
    private class FloatingListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Example: because of the right gravity, a finger moving from raw x 500 to 520
                    // adds 500 − 520 = −20 to x, shifting the window 20 px to the right. y grows
                    // with the finger because it is measured from the top. The current point then
                    // becomes the baseline, so each move applies only the delta since the previous
                    // event.
                    wmParams.x += mTouchStartX - mTouchCurrentX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    //刷新
                    mWindowManager.updateViewLayout(mlayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    // Compares view-local coordinates at down and up. A difference beyond the system
                    // touch slop on either axis counts as a move.
                    int touchSlop = ViewConfiguration.get(VenueCaptureScreenService.this).getScaledTouchSlop();
                    if (Math.abs(mStartX - mStopX) > touchSlop || Math.abs(mStartY - mStopY) > touchSlop) {
                        isMove = true;
                    }
                    break;
            }
            // The detector sees every event, including the up event after isMove has been updated,
            // so the later tap confirmation reads the final move state.
            return mGestureDetector.onTouchEvent(event);
        }

    }

    /**
     * Given to bound clients; the listener is stored on the outer service so that overlay
     * callbacks reach it.
     */
    public class FloatingBinder extends Binder {
        public VenueCaptureScreenService getService() {
            return VenueCaptureScreenService.this;
        }

        public void setOnFloatingListener(OnFloatingListener listener) {
            onFloatingListener = listener;
        }
    }

    /**
     * Updates both the expanded and the small icon.
     */
    public void setAudioEnabled(boolean enabled) {
        // Needs the overlay to have been built by a start command, because the icons are assigned
        // only in initFloating. Unlike the mic click, this does not notify the listener.
        this.audioEnabled = enabled;
        if (enabled) {
            imageMic.setImageResource(R.drawable.venue_mic_open);
            imageSmarlMic.setImageResource(R.drawable.venue_mic_open);
        } else {
            imageMic.setImageResource(R.drawable.venue_mic_off);
            imageSmarlMic.setImageResource(R.drawable.venue_mic_off);
        }
    }

    /**
     * 设置图片声波状态
     */
    public void setDecibel(double decibel) {
        // Muting keeps the off icon. Only the icon in the visible layout is updated: the compact
        // one when it is showing, otherwise the expanded one.
        if (!audioEnabled) {
            return;
        }
        if (linearSmarl.getVisibility() == View.VISIBLE) {
            setImageMic(imageSmarlMic, decibel);
        } else {
            setImageMic(imageMic, decibel);
        }
    }

    /**
     * 不同分贝范围显示不同图片
     */
    private void setImageMic(ImageView imageMic, double decibel) {
        imageMic.setImageResource(micLevelRes[getAudioLevel(decibel)]);
    }

    /**
     * 不同分贝范围范围数字
     */
    private int getAudioLevel(double decibel) {
        // Maps the level in steps of 0.1 to an index into micLevelRes: 0 gives 0, each band from
        // (n−1)/10 exclusive to n/10 inclusive gives n, and anything above 0.9 gives 10. For
        // example, 0.35 fails the earlier bands, matches 0.3 to 0.4 and returns 4. Negative values
        // and NaN match no band and fall through to 0.
        if (decibel == 0) {
            return 0;
        }
        if (decibel > 0 && decibel <= 0.1) {
            return 1;
        }
        if (decibel > 0.1 && decibel <= 0.2) {
            return 2;
        }
        if (decibel > 0.2 && decibel <= 0.3) {
            return 3;
        }
        if (decibel > 0.3 && decibel <= 0.4) {
            return 4;
        }
        if (decibel > 0.4 && decibel <= 0.5) {
            return 5;
        }
        if (decibel > 0.5 && decibel <= 0.6) {
            return 6;
        }
        if (decibel > 0.6 && decibel <= 0.7) {
            return 7;
        }
        if (decibel > 0.7 && decibel <= 0.8) {
            return 8;
        }
        if (decibel > 0.8 && decibel <= 0.9) {
            return 9;
        }
        if (decibel > 0.9) {
            return 10;
        }
        return 0;
    }

}
