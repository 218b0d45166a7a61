/*
 * Shows a draggable overlay window with a microphone control and a stop control, and reports taps
 * on them to one bound client. onCreate measures the screen and adds an inflated layout to the
 * WindowManager; onStartCommand then finds the child views and wires their click and touch
 * handlers, so those view fields stay null until a start command arrives. Clients bind to get a
 * FloatingBinder, register an OnFloatingListener through it, and push microphone state and level
 * back with setAudioEnabled and setDecibel. Touches drag the window, and a tap that did not move
 * briefly swaps the small view for the expanded one.
 */
package com.velrevex.app.service;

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
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrevex.app.R;
import com.velrevex.app.utils.Util;

public class FloatingBoxService extends Service {

  //显示悬浮框
  public static  String SHOW_FLOATING = "com.velrevex.tv.sample.show";
  //关闭悬浮框
  public static  String STOP_FLOATING = "com.velrevex.tv.sample.stop";
  //最大分贝值
  private static int MAX_DECIBEL = 32767;
  //窗口管理
  WindowManager mWindowManager;
  //窗体参数
  WindowManager.LayoutParams wmParams;
  //容器 视图
  FrameLayout mlayout;
  //布局加载器
  LayoutInflater inflater;
  FloatingBinder floatingBinder = null;

  //手势识别
  GestureDetector mGestureDetector;
  //活动布局试图
  View linearContent;
  //关闭屏幕
  LinearLayout txtStop;
  //平时布局视图
  View linearSmarl;
  //平时麦克
  ImageView imageSmarlMic;
  //显示麦克
  ImageView imageMic;
  //音视频开关
  boolean audioEnabled = true;
  boolean videoEnabled = true;
  //屏幕高度
  int screenHeight;
  //屏幕宽度
  int screenWidth;
  //获取控件開始位置
  private int mStartX;
  private int mStartY;
  //获取控件結束位置
  private int mStopX;
  private int mStopY;
  private int mTouchStartX;
  private int mTouchStartY;
  private int mTouchCurrentX;
  private int mTouchCurrentY;
  private boolean isMove;
  /**
   * Indexed by getAudioLevel's result, 0 to 10, so the array must keep eleven entries in rising
   * order; index 0 is the plain open-mic icon used for silence.
   */
  private int[] micLevelRes = {
      R.drawable.venue_mic_open,
      R.drawable.ic_decibel_1,
      R.drawable.ic_decibel_2,
      R.drawable.ic_decibel_3,
      R.drawable.ic_decibel_4,
      R.drawable.ic_decibel_5,
      R.drawable.ic_decibel_6,
      R.drawable.ic_decibel_7,
      R.drawable.ic_decibel_8,
      R.drawable.ic_decibel_9,
      R.drawable.ic_decibel_10
  };
  OnFloatingListener onFloatingListener;

  /**
   * Each bind creates a fresh binder, and the client sets onFloatingListener through it.
   */
  @Override public IBinder onBind(Intent intent) {
    floatingBinder = new FloatingBinder();
    return floatingBinder;
  }

  @Override public boolean onUnbind(Intent intent) {
    floatingBinder = null;
    return super.onUnbind(intent);
  }

  @Override public void onCreate() {
    super.onCreate();
    initWindow();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    initFloating();
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Log.e("tag", "--悬浮框---------->>onDestroy");
    removeView();
  }

  /**
   * Removes the window only while it is still attached and then clears the field, so the later
   * call from onDestroy after the stop button has been pressed does nothing.
   */
  private void removeView() {
    FrameLayout mlayout = this.mlayout;
    if (mlayout != null) {
      mWindowManager.removeView(mlayout);
    }
    this.mlayout = null;
  }

  private void initWindow() {
    mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    mWindowManager.getDefaultDisplay()
        .getMetrics(metrics);
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    getViewParams();
    //设置初始位置
    wmParams.gravity = Gravity.RIGHT | Gravity.TOP;
    //设置初始位置x
    wmParams.x = 0;
    // With right and top gravity, x is the distance from the right edge and y the distance below
    // the top, so x = 0 puts the window flush right; the drag code in FloatingListener depends on
    // this orientation.
    wmParams.y = Util.dip2px(30f);
    //调出窗体
    inflater = LayoutInflater.from(getApplication());
    //获取需要悬浮显示的view
    mlayout = (FrameLayout) inflater.inflate(R.layout.floating_layout, null);
    //添加mlayout
    mWindowManager.addView(mlayout, wmParams);
  }

  public void getViewParams() {
    wmParams = new WindowManager.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    //设置窗体显示类型
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From Android 8.0 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions take
      // TYPE_SYSTEM_ALERT.
      wmParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
    }
    wmParams.format = PixelFormat.RGBA_8888;
    //设置不可聚集
    wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
    //不可聚焦、非模态、布局在屏幕内、监听外部触摸
    wmParams.flags = 327976;
    wmParams.width = LayoutParams.WRAP_CONTENT;
    wmParams.height = LayoutParams.WRAP_CONTENT;
  }

  /**
   * 描述：初始化组件.
   */
  private void initFloating() {
    Log.e("tag", "--悬浮框---------->>initFloating");
    // Looks views up inside mlayout, so it needs initWindow to have inflated and attached the
    // layout first.
    imageMic = mlayout.findViewById(R.id.imageMic);
    imageSmarlMic = mlayout.findViewById(R.id.imageSmarlMic);
    txtStop = mlayout.findViewById(R.id.txtStop);
    linearContent = mlayout.<LinearLayout>findViewById(R.id.linearContent);
    linearSmarl = mlayout.<LinearLayout>findViewById(R.id.linearSmarl);
    // Drawable alpha runs from 0 to 255, so 150 leaves the background about 59% opaque.
    mlayout.getBackground()
        .setAlpha(150);// 透明度
    //创建手势识别类
    mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
    // Every touch goes to FloatingListener, which drags the window and then hands the event to
    // mGestureDetector to detect taps.
    mlayout.setOnTouchListener(new FloatingListener());
    txtStop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Only the overlay window is removed; the service keeps running, and the client decides
        // what follows in onStopScreen.
        removeView();
        if (onFloatingListener != null) {
          onFloatingListener.onStopScreen();
        }
      }
    });
    imageMic.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        //切换音频开关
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
          // The listener gets the negation of the new state: after a tap that mutes, audioEnabled
          // is false and onAudioEnabled receives true.
          onFloatingListener.onAudioEnabled(!audioEnabled);
        }
      }
    });
  }

  /**
   * Updates both the expanded and the small icon and does not notify the listener.
   */
  public void setAudioEnabled(boolean audioEnabled) {
    this.audioEnabled = audioEnabled;
    if (this.audioEnabled) {
      imageMic.setImageResource(R.drawable.venue_mic_open);
      imageSmarlMic.setImageResource(R.drawable.venue_mic_open);
    } else {
      imageMic.setImageResource(R.drawable.venue_mic_off);
      imageSmarlMic.setImageResource(R.drawable.venue_mic_off);
    }
  }

  public void setDecibel(double decibel) {
    // While muted the level is ignored so the mic-off icon stays; otherwise only the visible icon
    // is updated, the small one while collapsed.
    if (!audioEnabled) return;
    if (linearSmarl.getVisibility() == View.VISIBLE) {
      setImageMic(imageSmarlMic, decibel);
    } else {
      setImageMic(imageMic, decibel);
    }
  }

  private void setImageMic(ImageView imageMic, double decibel) {
    int index = getAudioLevel(decibel);
    imageMic.setImageResource(micLevelRes[index]);
  }

  /**
   * Maps a level in steps of 0.1 to an icon index: 0 gives 0, 0.35 falls in (0.3, 0.4] and gives
   * 4, anything above 0.9 gives 10. Negative values and NaN match no branch and fall through to 0.
   */
  private int getAudioLevel(double audioLevel) {
    if (audioLevel == 0) {
      return 0;
    } else if (audioLevel > 0 && audioLevel <= 0.1) {
      return 1;
    } else if (audioLevel > 0.1 && audioLevel <= 0.2) {
      return 2;
    } else if (audioLevel > 0.2 && audioLevel <= 0.3) {
      return 3;
    } else if (audioLevel > 0.3 && audioLevel <= 0.4) {
      return 4;
    } else if (audioLevel > 0.4 && audioLevel <= 0.5) {
      return 5;
    } else if (audioLevel > 0.5 && audioLevel <= 0.6) {
      return 6;
    } else if (audioLevel > 0.6 && audioLevel <= 0.7) {
      return 7;
    } else if (audioLevel > 0.7 && audioLevel <= 0.8) {
      return 8;
    } else if (audioLevel > 0.8 && audioLevel <= 0.9) {
      return 9;
    } else if (audioLevel > 0.9) {
      return 10;
    }
    return 0;
  }

  public interface OnFloatingListener {

    void onStopScreen();

    void onAudioEnabled(boolean enabled);
  }

  public class FloatingBinder extends Binder {

    public FloatingBoxService getService() {
      return FloatingBoxService.this;
    }

    public void setOnFloatingListener(OnFloatingListener floatingListener) {
      onFloatingListener = floatingListener;
    }
  }

  /**
   * 单击时展开悬浮框，4秒后恢复为小视图
   */
  class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * The detector calls this only after the double-tap timeout that follows ACTION_UP, so
     * FloatingListener has already set isMove for this gesture. It expands only from the small
     * view and posts the restore 4000 ms later; a tap on the expanded view does nothing.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      if (!isMove) {
        if (linearSmarl.getVisibility() == View.VISIBLE) {
          linearSmarl.setVisibility(View.GONE);
          linearContent.setVisibility(View.VISIBLE);
          linearContent.postDelayed(new Runnable() {
            @Override public void run() {
              linearContent.setVisibility(View.GONE);
              linearSmarl.setVisibility(View.VISIBLE);
            }
          }, 4000);
        }
      }
      return false;
    }
  }

  /**
   * 描述：  悬浮触屏运动监听
   */
  private class FloatingListener implements View.OnTouchListener {

    @Override public boolean onTouch(View v, MotionEvent event) {
      int action = event.getAction();
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // isMove is reset for each gesture. Raw coordinates are screen based and drive the drag,
          // while getX and getY are relative to the view and are compared at ACTION_UP to tell a
          // tap from a move.
          isMove = false;
          //取开始值
          mTouchStartX = (int) event.getRawX();
          mTouchStartY = (int) event.getRawY();
          //获取控件当前位置
          mStartX = (int) event.getX();
          mStartY = (int) event.getY();
          break;

        case MotionEvent.ACTION_MOVE:

          mTouchCurrentX = (int) event.getRawX();
          mTouchCurrentY = (int) event.getRawY();
          // x counts from the right edge, so a finger moving right must lower it: raw x going from
          // 500 to 520 subtracts 20 and the window follows 20 px right. y grows downward from the
          // top, so its delta is added.
          wmParams.x += mTouchStartX - mTouchCurrentX;
          wmParams.y += mTouchCurrentY - mTouchStartY;

          mWindowManager.updateViewLayout(mlayout, wmParams);

          // Moving the reference to the current point makes each event apply only the movement
          // since the previous one.
          mTouchStartX = mTouchCurrentX;
          mTouchStartY = mTouchCurrentY;
          break;

        case MotionEvent.ACTION_UP:

          mStopX = (int) event.getX();
          mStopY = (int) event.getY();

          // A shift of 1 px or more in view-relative position between down and up counts as a move
          // and suppresses the tap expansion.
          if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
            isMove = true;
          }

          break;
        default:
          break;

      }

      return mGestureDetector.onTouchEvent(event);
    }

  }
}
