/*
 * Sets an activity's requested orientation from the accelerometer while the system auto-rotate
 * setting is on, and lets the app force portrait or landscape. One shared instance holds two
 * accelerometer listeners. OrientationSensorListener posts each computed angle to mHandler, which
 * requests landscape, reverse landscape or portrait when the angle enters one of three bands.
 * OrientationSensorListener1 runs after a manual toggle and re-enables the first listener only
 * once the device is physically held in the forced orientation. RotationObserver watches the
 * auto-rotate setting and starts or stops the first listener when it changes. Callers use start
 * with an activity, stop to release listeners and the activity, and onDestroy to stop watching the
 * setting.
 */
package com.velrevex.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenSwitchUtils {
    private final static String TAG = "ScreenSwitchUtils";
    /**
     * 方向变化消息
     */
    private static final int ORIENTATION_HYSTERESIS = 888;
    private OrientationSensorListener listener;
    private OrientationSensorListener1 listener1;
    private Sensor sensor,sensor1;
    private SensorManager sensorManager,sensorManager1;
    private static ScreenSwitchUtils mInstance = null;
    /**
     * 是否为竖屏
     */
    private boolean isPortrait = false;
    private Activity mActivity;
    /**
     * Mirrors the system auto-rotate setting; written by the constructor and RotationObserver,
     * read by toggleScreen.
     */
    private AtomicBoolean isRotation = new AtomicBoolean(true);
    private RotationObserver rotationObserver;
    /**
     * Handler(Callback) binds to the Looper of the thread that first calls init, so that thread
     * must have one; RotationObserver's onChange also runs on it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == ORIENTATION_HYSTERESIS){
                // arg1 is the angle in degrees, 0 to 359, or -1 for a reading too flat to use.
                // Angles between the bands (30 to 85, 120 to 225, 315 to 320) and -1 change
                // nothing, so a device held near a boundary does not flip back and forth. A
                // request is made only when isPortrait differs from the band, so repeated readings
                // in one band send no new request.
                int orientation = msg.arg1;
                //横屏
                if(orientation > 225 && orientation < 315){
                    if(isPortrait && mActivity != null){
                        Log.d("test","切换成横屏");
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        isPortrait = false;
                    }
                    //反向横屏
                }else if(orientation > 85 && orientation < 120){
                    if(isPortrait && mActivity != null){
                        Log.d("test","切换成横屏");
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        isPortrait = false;
                    }
                    //竖屏
                }else if(orientation > 320 && orientation < 360 || orientation > 0 && orientation < 30){
                    if(!isPortrait && mActivity != null){
                        Log.d("test","切换成竖屏");
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isPortrait = true;
                    }
                }
            }

            return false;
        }
    });

    /**
     * Double-checked locking creates one instance; the context from the first call is kept by
     * RotationObserver for the instance's lifetime, and later calls ignore their context.
     */
    public static ScreenSwitchUtils init(Context context) {
        if (mInstance == null) {
            synchronized (ScreenSwitchUtils.class) {
                if (mInstance == null) {
                    mInstance = new ScreenSwitchUtils(context);
                }
            }
        }
        return mInstance;
    }

    private ScreenSwitchUtils(Context context) {
        Log.d(TAG, "init orientation listener.");
        // The setting is read once here; later changes arrive through RotationObserver after start
        // registers it.
        isRotation.set(isScreenAutoRotate(context));
        rotationObserver = new RotationObserver(context,mHandler);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(mHandler);
        // Both managers come from the same system service and both sensors are the default
        // accelerometer; this second pair serves only listener1.
        sensorManager1 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor1 = sensorManager1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener1 = new OrientationSensorListener1();
    }
    /**
     * 系统是否开启自动旋转
     * @param context
     * @return
     */
    public static boolean isScreenAutoRotate(Context context) {
        int value = 0;
        try {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();

        }
        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting leaves value at 0
        // and reads as off.
        return value == 1 ? true : false;
    }

    public void start(Activity activity) {
        Log.d(TAG, "start orientation listener.");
        mActivity = activity;
        // The observer is registered even when auto-rotate is off, so that turning it on later
        // starts the sensor listener.
        rotationObserver.startObserver();
        if(!this.isScreenAutoRotate(activity)){
            return;
        }
        // Unregistering first means repeated start calls leave a single registration of listener.
        if(listener != null){
            sensorManager.unregisterListener(listener);
        }
        sensorManager.registerListener(listener, sensor,SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Stops listening for orientation changes.
     */
    public void stop() {
        Log.d(TAG, "stop orientation listener.");
        // The setting observer stays registered until onDestroy; with mActivity null, handler
        // messages still in the queue request nothing.
        sensorManager.unregisterListener(listener);
        sensorManager1.unregisterListener(listener1);
        mActivity = null;
    }

    public void onDestroy(){
        rotationObserver.stopObserver();
    }


    /**
     * 旋转屏幕
     *
     */
    public void toggleScreen() {
        // With auto-rotate on, the angle-driven listener is swapped for listener1, so the current
        // physical pose does not undo the toggle at once; 2 is the value of SENSOR_DELAY_UI.
        // listener1 hands control back once the device is turned to match.
        if(isRotation.get()){
            sensorManager.unregisterListener(listener);
            sensorManager1.registerListener(listener1, sensor1, 2);
        }
        // Without an activity, neither the flag nor the orientation changes, although the listener
        // swap above has already happened.
        if (isPortrait) {
            //切换横屏
            if (mActivity != null) {
                isPortrait = false;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            //切换竖屏
            if (mActivity != null){
                isPortrait = true;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void onPortrait(){
        // Both listeners stop, so the forced portrait holds until start runs again or the
        // auto-rotate setting changes while an activity is set.
        sensorManager.unregisterListener(listener);
        sensorManager1.unregisterListener(listener1);
        if (!isPortrait) {
            //切换竖屏
            if (mActivity != null) {
                isPortrait = true;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void onLandscape(){
        // Like onPortrait, but holds landscape until start or a change of the auto-rotate setting
        // re-registers listener.
        sensorManager.unregisterListener(listener);
        sensorManager1.unregisterListener(listener1);
        if (isPortrait) {
            //切换横屏
            if (mActivity != null) {
                isPortrait = false;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Reports the orientation this class last requested, not the device's physical pose; it starts
     * false, so the first portrait-band reading requests portrait.
     */
    public boolean isPortrait(){
        return isPortrait;
    }

    public class OrientationSensorListener1 implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public static final int ORIENTATION_UNKNOWN = -1;

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Computes the angle the same way as OrientationSensorListener, but never changes the
         * orientation itself; it only decides when to hand control back.
         */
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            //反转
            int orientation = ORIENTATION_UNKNOWN;
            float x = -values[SensorManager.DATA_X];
            float y = -values[SensorManager.DATA_Y];
            float z = -values[SensorManager.DATA_Z];
            // magnitude is the squared in-plane component; the angle is used only when that
            // component is at least half of |z|, so a phone lying flat keeps -1 and matches no
            // band.
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                // Example: values (9.8, 0, 0) give x = -9.8 and y = 0; atan2(0, -9.8) is 180
                // degrees, so orientation is 90 - 180 = -90, normalized to 270, the landscape
                // band. Values (-9.8, 0, 0) give 90, the reverse-landscape band.
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360){
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            //横屏
            if(orientation > 225 && orientation < 315){
                // Control returns when the pose matches the last request: a landscape band while
                // isPortrait is false, or the portrait band while it is true. After toggling from
                // portrait to landscape, an angle of 270 re-registers listener and unregisters
                // this one.
                if(!isPortrait){
                    sensorManager.registerListener(listener, sensor,SensorManager.SENSOR_DELAY_UI);
                    sensorManager1.unregisterListener(listener1);
                }
                //反向横屏
            }else if(orientation > 85 && orientation < 120){
                if(!isPortrait){
                    sensorManager.registerListener(listener, sensor,SensorManager.SENSOR_DELAY_UI);
                    sensorManager1.unregisterListener(listener1);
                }
                //竖屏
            }else if(orientation > 320 && orientation < 360 || orientation > 0 && orientation < 30){
                if(isPortrait){
                    sensorManager.registerListener(listener, sensor,SensorManager.SENSOR_DELAY_UI);
                    sensorManager1.unregisterListener(listener1);
                }
            }
        }

    }

    /**
     * 旋转事件监听
     */
    public class OrientationSensorListener implements SensorEventListener {
        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public static final int ORIENTATION_UNKNOWN = -1;

        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            //反转
            int orientation = ORIENTATION_UNKNOWN;
            float x = -values[SensorManager.DATA_X];
            float y = -values[SensorManager.DATA_Y];
            float z = -values[SensorManager.DATA_Z];
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            //传递handler
            if (rotateHandler != null) {
                // Each reading becomes one message; the handler, not this listener, decides on and
                // applies the orientation.
                rotateHandler.obtainMessage(ORIENTATION_HYSTERESIS, orientation, 0).sendToTarget();
            }
        }
    }

    /**
     * 注册到系统需监听此事件的变化
     */
    public class RotationObserver extends ContentObserver {
        ContentResolver mResolver;
        private Context context;

        public RotationObserver(Context context, Handler handler) {
            super(handler);
            mResolver = context.getContentResolver();
            this.context = context;
        }

        //屏幕旋转设置改变时调用
        @Override
        public void onChange(boolean selfChange) {
            // Runs on mHandler's thread, since the observer was constructed with that handler.
            super.onChange(selfChange);
            Log.e("wenjin", "--RotationObserver------>>" + selfChange);
            isRotation.set(isScreenAutoRotate(context));
            // Before start or after stop there is no activity, so the new setting is recorded but
            // no listener changes.
            if(listener == null || mActivity == null){
                return;
            }
            // Turning auto-rotate on drops any pending listener1 and restarts the angle listener
            // from a single registration; turning it off stops both, which freezes the current
            // orientation.
            if(isRotation.get()){
                sensorManager1.unregisterListener(listener1);
                sensorManager.unregisterListener(listener);
                sensorManager.registerListener(listener, sensor,SensorManager.SENSOR_DELAY_UI);
            }else {
                sensorManager.unregisterListener(listener);
                sensorManager1.unregisterListener(listener1);
            }
        }

        public void startObserver() {
            // With notifyForDescendants false, only this exact setting URI triggers onChange.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
