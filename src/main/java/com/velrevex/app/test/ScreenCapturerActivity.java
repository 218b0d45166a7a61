/*
 * Asks for screen-capture permission on start, turns the granted capture into a local WebRTC share
 * video track, previews it in the activity's renderer and mirrors it into a floating overlay
 * window. On Android 10 and later the capture goes through a foreground CaptureScreenService that
 * supplies the MediaProjection, and the track is built when that service binds. On older versions
 * it is built straight from the permission result. Once capture is set up, overlay permission is
 * checked and the overlay service is started and bound. The two bindings can complete in either
 * order, so each connection adds the overlay renderer as a sink only if the other half already
 * exists.
 */
package com.velrevex.app.test;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityScreenCapturerBinding;
import com.velrevex.app.service.CaptureScreenService;
import com.velrevex.sdk.util.PeerConnectionUtils;
import com.velrevex.sdk.webrtc.VelreVexEngine;
import com.velrevex.statuslibrary.StatusBarHelper;

import org.webrtc.VideoTrack;

public class ScreenCapturerActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell the capture permission result apart from the
     * return from the overlay settings screen.
     */
    private final int CAPTURE_PERMISSION_REQUEST_CODE = 1;
    private final int REQUEST_SYSTEM_ALERT_WINDOW = 2;
    private VideoTrack mLocalShareVideoTrack;
    private VenueCaptureScreenService captureScreenService;
    private CaptureScreenService mCaptureService;
    private ActivityScreenCapturerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        mBinding = bind(R.layout.activity_screen_capturer);
        VelreVexEngine.getInstance().initialize(this,true);
        // The renderer shares the engine's EGL context and has to be initialised before the track
        // is added to it as a sink.
        mBinding.localVideoRenderer.init(PeerConnectionUtils.getEglContext(), null);
        shareScreen();
    }

    /**
     * Only launches the system consent screen; all later setup continues in onActivityResult.
     */
    private void shareScreen() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(permissionIntent, CAPTURE_PERMISSION_REQUEST_CODE);

    }

    public ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            VenueCaptureScreenService.FloatingBinder binder = (VenueCaptureScreenService.FloatingBinder) service;
            captureScreenService = binder.getService();
            binder.setOnFloatingListener(new VenueCaptureScreenService.OnFloatingListener() {
                @Override
                public void onStopScreen() {

                }

                @Override
                public void onAudioEnabled(boolean enabled) {

                }
            });
            // If the share track already exists when this service binds, it is sunk here;
            // otherwise connectionCapture sinks it once the track is created.
            if (mLocalShareVideoTrack != null) {
                mLocalShareVideoTrack.addSink(captureScreenService.getRenderer());//将本地视频添加到悬浮窗口
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            captureScreenService = null;
        }
    };

    public ServiceConnection connectionCapture = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            CaptureScreenService.CaptureBinder binder = (CaptureScreenService.CaptureBinder) service;
            // This local variable shadows the activity field of the same name, which is why the
            // overlay service is reached below through ScreenCapturerActivity.this.
            CaptureScreenService captureScreenService = binder.getService();
            mCaptureService = captureScreenService;
            // The null check keeps a rebind from creating a second track over the same projection.
            if (mLocalShareVideoTrack == null) {
                MediaProjection projection = captureScreenService.getMediaProjection();
                mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(ScreenCapturerActivity.this, projection);
                mLocalShareVideoTrack.setEnabled(true);
                mLocalShareVideoTrack.addSink(mBinding.localVideoRenderer);//将本地视频添加到主窗口显示
                if (ScreenCapturerActivity.this.captureScreenService != null) {
                    mLocalShareVideoTrack.addSink(ScreenCapturerActivity.this.captureScreenService.getRenderer());//将本地视频添加到悬浮窗口
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mCaptureService = null;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A denied capture request falls through to the else-if, and because its request code
        // differs there, nothing further happens.
        if (resultCode == RESULT_OK && requestCode == CAPTURE_PERMISSION_REQUEST_CODE) {
            // From Android 10 the projection is obtained inside a foreground service. The result
            // code and data intent are handed to it as extras, and the track is created later in
            // connectionCapture.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(this, CaptureScreenService.class);
                intent.putExtra("code", resultCode);
                intent.putExtra("data", data);
                startForegroundService(intent);
                Intent intentCap = new Intent(this, CaptureScreenService.class);
                bindService(intentCap, connectionCapture, Context.BIND_AUTO_CREATE);//获取到录屏媒体服务
            } else {
                if (mLocalShareVideoTrack == null) {
                    mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(this, data);//获取到录屏媒体通道
                    mLocalShareVideoTrack.setEnabled(true);
                    mLocalShareVideoTrack.addSink(mBinding.localVideoRenderer);//将本地视频添加到主窗口显示
                }
            }
            showFloating();//显示悬浮窗
        } else if (requestCode == REQUEST_SYSTEM_ALERT_WINDOW) {
            startFloatingService();
        }
    }

    /**
     * 显示悬浮窗
     */
    public void showFloating() {
        // Overlay permission is a runtime setting only from Android 6, so below that version the
        // service is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(VenueApplication.getContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
            } else {
                startFloatingService();
            }
        } else {
            startFloatingService();
        }
    }

    /**
     * 启动悬浮窗服务
     */
    public void startFloatingService() {
        // The service is both started and bound: the start command builds the overlay window, and
        // the binder gives access to its renderer and listener.
        Intent intent = new Intent(ScreenCapturerActivity.this, VenueCaptureScreenService.class);
        startService(intent);//开启悬浮窗服务
        Intent intentBind = new Intent(this, VenueCaptureScreenService.class);
        bindService(intentBind, connection, Context.BIND_AUTO_CREATE);//获取到悬浮窗服务
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            if (mLocalShareVideoTrack != null) {
                // The sink is removed before release so the track stops delivering frames to a
                // renderer that has been released.
                mLocalShareVideoTrack.removeSink(mBinding.localVideoRenderer);
            }
            mBinding.localVideoRenderer.release();
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
