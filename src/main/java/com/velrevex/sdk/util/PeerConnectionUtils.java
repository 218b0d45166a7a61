/*
 * Keeps one lazily built WebRTC PeerConnectionFactory in static fields, along with a shared camera
 * capture chain, audio source and screen-share chain, and hands out tracks built on them. Each
 * create*Track call first checks its cached source, then builds what is missing in order: factory,
 * then capturer, then source and texture helper, then starts capture. Capture settings are read
 * only when a source is first built, so set them before the first track request. releaseCamera and
 * releaseShare tear the two chains down separately, and dispose runs both before dropping the
 * factory so the next request rebuilds everything.
 */
package com.velrevex.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import com.velrevex.sdk.bean.Resolution;
import com.velrevex.sdk.webrtc.HardwareDeviceListener;
import com.velrevex.sdk.webrtc.audio.AppRTCAudioManager;
import com.velrevex.sdk.webrtc.beauty.VenueSurfaceTextureHelper;
import com.velrevex.sdk.webrtc.screen.VenueScreenSurfaceTextureHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.HardwareVideoDecoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.Size;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * PeerConnection连接配置信息设置
 */
public class PeerConnectionUtils {

    private static final String TAG = "PeerConnectionUtils";

    /**
     * VideoSource的视频采集参数
     */
    private static Resolution mResolution;
    /**
     * Default frame rate. It is used both to start camera capture and by adaptOutputFormat.
     */
    private static int mFps = 30;
    /**
     * Passed to the camera texture helper when it is created. Nothing shown here sets it, so it
     * stays false.
     */
    private static boolean mOpenWatermark;
    private static boolean isMirror;
    private static boolean isBeauty;
    /**
     * A null value selects the front camera in createCamCapture.
     */
    private static String mPreferCameraFace;

    /**
     * The single shared factory. It is built on first demand by any create or get method and set
     * back to null only by dispose.
     */
    private static PeerConnectionFactory mPeerConnectionFactory;
    /**
     * createCamCapture runs only while this is null, so one capturer serves every camera video
     * track until releaseCamera clears it.
     */
    private static CameraVideoCapturer mCamCapture;
    private static VideoCapturer mScreenCapture;
    private static AudioSource mAudioSource;
    private static VideoSource mVideoSource;
    private static VideoSource mShareVideoSource;
    /**
     * Shared by the encoder and decoder factories and both texture helpers. It is created once and
     * never cleared, so it outlives dispose.
     */
    private static EglBase mEglBase;


    private static VenueSurfaceTextureHelper surfaceTextureHelper;
    private static VenueScreenSurfaceTextureHelper shareSurfaceTextureHelper;


    private static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    private static final String RtcpLossNotification = "WebRTC-RtcpLossNotification/Enabled/";
    private static final String VIDEO_BALANCED_DEGRADATION = "WebRTC-Video-BalancedDegradation/Enabled/";

    private static final String DISABLE_WEBRTC_AGC_FIELDTRIAL = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

    private static final String VIDEO_FLEXFEC_FIELDTRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";

    private static final String SENDSIDEBWE = "WebRTC-Audio-SendSideBwe/Enabled/";

    private static final String INCREASED_RECEIVE_BUFFERS = "WebRTC-IncreasedReceivebuffers/Enabled/";


    /**
     * Started together with the audio source and stopped in releaseCamera.
     */
    private static AppRTCAudioManager audioManager;


    /**
     * Builds the field-trial string by concatenation. It has a single entry here; further trials
     * would be appended in the same "Name/Group/" form.
     */
    public static String getFieldTrials() {
        String fieldTrial = "";
        fieldTrial += VIDEO_BALANCED_DEGRADATION;

        return fieldTrial;
    }

    /**
     * 创建PeerConnectionFactory
     *
     * @param context 应用程序全局Context
     */
    static void createPeerConnectionFactory(Context context) {

        FileLog.action(TAG,"createPeerConnectionFactory()");

        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();

        PeerConnectionFactory.Options options = null;

        builder.setOptions(options);

        // Reuses an EglBase that getEglContext may already have made, so renderers set up earlier
        // share the same GL context as the codecs.
        if(mEglBase == null){
            mEglBase = EglBase.create();
        }

        // Resets mirror and beauty every time a factory is built, so setMirror or setBeauty calls
        // made before the first factory are lost. Call them after the factory exists but before
        // the first video track.
        isMirror = false;
        isBeauty = false;

       //创建媒体采集设备
        AudioDeviceModule adm = createJavaAudioDevice(context);

        // The two true flags enable the Intel VP8 encoder and H.264 High Profile in WebRTC's
        // default encoder factory.
        VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(mEglBase.getEglBaseContext(), true, true);

        VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(mEglBase.getEglBaseContext());

        VideoDecoderFactory hardwareDecoderFactory =new HardwareVideoDecoderFactory(mEglBase.getEglBaseContext());

        // The audio module from createJavaAudioDevice and the two factories above are bound into
        // the new factory; any PeerConnection it creates uses them.
        mPeerConnectionFactory = builder.setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        // The factory holds its own reference to the audio module.
        adm.release();
    }

    /**
     * Lets callers get the shared GL context before any factory exists. It creates the same
     * EglBase that createPeerConnectionFactory would otherwise create.
     */
    public static  EglBase.Context getEglContext(){
        if(mEglBase == null){
            mEglBase = EglBase.create();
        }
        return  mEglBase.getEglBaseContext();
    }

    /**
     * Does nothing until a camera video source has built surfaceTextureHelper. The arguments are
     * passed in a different order (smooth, cheek, whitening, eye) from this method's own parameter
     * list.
     */
    public static  void onBeautyLevel(float whiteningLevel, float smoothLevel,float cheekThinningLevel,float eyeEnlargingLevel){
        if(surfaceTextureHelper!=null) {
            surfaceTextureHelper.setAllBeautyParams(smoothLevel,cheekThinningLevel,whiteningLevel,eyeEnlargingLevel);
        }
    }

    /**
     * Builds the Java audio module used by the factory. Its record and playback error callbacks
     * only write to FileLog, so audio failures show up in the log but are not reported to callers.
     */
    static AudioDeviceModule createJavaAudioDevice(Context context) {
        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                FileLog.action(TAG,"onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                FileLog.action(TAG,"onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                FileLog.action(TAG,"onWebRtcAudioRecordError: " + errorMessage);
            }
        };

        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                FileLog.action(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                FileLog.action(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                FileLog.action(TAG, "onWebRtcAudioTrackError: " + errorMessage);
            }
        };

        // These are global static switches in the legacy voiceengine utilities. The module built
        // below is separately told not to use the platform's hardware echo canceler and noise
        // suppressor.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);


        return JavaAudioDeviceModule.builder(context)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setUseHardwareAcousticEchoCanceler(false)
                .setUseHardwareNoiseSuppressor(false)
                .createAudioDeviceModule();
    }

    /**
     * 获取PeerConnectionFactory对象
     *
     * @param context 应用程序全局Context
     * @return PeerConnectionFactory
     */
    public static PeerConnectionFactory getPeerConnectionFactory(Context context) {

        // Builds the factory on first use. Later calls return the same instance until dispose
        // clears it.
        if(mPeerConnectionFactory==null){
            createPeerConnectionFactory(context);
        }
        return mPeerConnectionFactory;
    }

    /**
     * 创建音频源AudioSource并启动AppRTCAudioManager
     *
     * @param context 全局应用程序context
     */
    private static void createAudioSource(Context context) {

        FileLog.action(TAG, "createAudioSource()");

        // The audio source needs the factory, so it is built here if no one has built it yet.
        if (mPeerConnectionFactory == null) {
            createPeerConnectionFactory(context);
        }

        // Mandatory constraints for the new audio source: echo cancellation, noise suppression,
        // typing-noise detection and the high-pass filter are turned on, while both auto-gain keys
        // and audio mirroring are turned off.
        MediaConstraints audioConstraints = new MediaConstraints();

        //回声消除
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googEchoCancellation2", "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"));
        //自动增益
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googAutoGainControl2", "false"));
        //噪音处理
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"));

        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googAudioMirroring", "false"));
        //高通滤波
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));

        // Cached, so every later createAudioTrack call shares this one source until releaseCamera
        // disposes it.
        mAudioSource = mPeerConnectionFactory.createAudioSource(audioConstraints);

        // Create and start the AppRTCAudioManager.
        audioManager=AppRTCAudioManager.create(context);
        // The device-change callback is empty, so route changes picked by the audio manager are
        // not passed on to callers.
        audioManager.start((audioDevice, availableAudioDevices) -> {
        });
    }

    /**
     * 设置视频采集参数
     *
     * @param camFacing 采集摄像头面向  "front" || "back"
     */
    public static void setPreferCameraFace(String camFacing) {
        // Read only when createCamCapture picks a device, so a change after the camera capturer
        // exists has no effect until releaseCamera.
        mPreferCameraFace = camFacing;
    }

    /**
     * 设置视频采集分辨率
     *
     * @param resolution 分辨率
     */
    public static void setResolution(Resolution resolution) {
        // Read when camera or screen capture starts. If it is still null at that point, it is set
        // to Resolution(1280, 720).
        mResolution = resolution;
    }


    /**
     * 设置视频采集帧率
     *
     * @param fps 视频帧率
     */
    public static void setFps(int fps) {
        // Takes effect at the next camera startCapture or adaptOutputFormat call.
        mFps = fps;
    }

    /**
     * 设置镜像
     *
     * @param mirror true ||false
     */
    public static void setMirror(boolean mirror) {
        // Cleared back to false whenever createPeerConnectionFactory runs.
        isMirror = mirror;
    }

    /**
     * 设置美颜
     *
     * @param beauty 是否开启美颜 true||false
     */
    public static void setBeauty(boolean beauty) {
        // Read once when the camera texture helper is created, so it must be set after the factory
        // exists and before the first video track.
        isBeauty = beauty;
    }


    /**
     * 创建Camera视频流采集
     *
     * @param context 应用程序context
     */
    private static void createCamCapture(Context context,HardwareDeviceListener hardwareDeviceListener) {

        // Uses the Camera1 API enumerator, so device names are Camera1 ids.
        CameraEnumerator enumerator = new Camera1Enumerator();

        List<String> devices = new ArrayList<>();

        List<String> availableDevices = Arrays.asList(enumerator.getDeviceNames());

        // Only the first two names are scanned. For example, with three names the third is never
        // chosen; with two or fewer, the full list is scanned.
        if (availableDevices.size() > 2) {

            devices.add(availableDevices.get(0));
            devices.add(availableDevices.get(1));
        }else {
             devices = availableDevices;
        }
        // The first name that matches the preferred side wins, because of the break after the
        // capturer is created.
        for (String deviceName : devices) {

            String mDeviceName = null;

            // The test is reversed: it matches when the preference is "front" or any trailing part
            // of it, so a value like "back" picks the first non-front camera. A null preference
            // selects the front camera.
            if (mPreferCameraFace == null || "front".endsWith(mPreferCameraFace)) {

                if (enumerator.isFrontFacing(deviceName)) {
                    mDeviceName = deviceName;
                }
            } else {

                if (!enumerator.isFrontFacing(deviceName)) {
                    mDeviceName = deviceName;
                }
            }

            // 根据参数创建指定VideoCapturer对象
            if (!TextUtils.isEmpty(mDeviceName)) {

                mCamCapture = enumerator.createCapturer(mDeviceName, new CameraVideoCapturer.CameraEventsHandler() {
                    @Override
                    public void onCameraError(String s) {
                        FileLog.action(TAG,"onCameraError, " + s);
                    }

                    @Override
                    public void onCameraDisconnected() {
                        FileLog.action(TAG, "onCameraDisconnected");
                    }

                    @Override
                    public void onCameraFreezed(String s) {
                        FileLog.action(TAG,"onCameraFreezed, " + s);
                    }

                    @Override
                    public void onCameraOpening(String s) {
                        // onCameraOpening, onCameraClosed and onSupportedSizes are forwarded to
                        // the optional listener. The other camera events are only logged.
                        FileLog.action(TAG,"onCameraOpening, " + s);
                        if (hardwareDeviceListener != null) {
                            hardwareDeviceListener.onCameraOpening();
                        }
                    }

                    @Override
                    public void onFirstFrameAvailable() {
                        FileLog.action(TAG,"onFirstFrameAvailable");
                    }

                    @Override
                    public void onCameraClosed() {
                        FileLog.action(TAG,"onCameraClosed");
                        if (hardwareDeviceListener != null) {
                            hardwareDeviceListener.onCameraClosed();
                        }
                    }

                    @Override
                    public void onSupportedSizes(List<Size> list) {

                        if(hardwareDeviceListener !=null){
                            hardwareDeviceListener.onSupportedSizes(list);
                        }
                    }
                });
                break;
            }
        }

        // Reached when no scanned device matches the preference, for example "front" on a device
        // with only back cameras. The exception goes up through createVideoTrack.
        if (mCamCapture == null) {
            throw new IllegalStateException("Failed to create Camera Capture");
        }

    }

    /**
     * Does nothing when no camera capturer exists. The handler reports how the switch turned out.
     */
    public static void switchCam(CameraVideoCapturer.CameraSwitchHandler switchEventsHandler) {
        if (mCamCapture != null) {
            mCamCapture.switchCamera(switchEventsHandler);
        }
    }

    /**
     * 创建媒体协商的VideoSource视频发送源
     *
     * @param context 应用程序context
     */
    private static void createVideoSource(Context context,HardwareDeviceListener hardwareDeviceListener) {

        // The factory must exist before createVideoSource is called on it below.
        if (mPeerConnectionFactory == null) {
            createPeerConnectionFactory(context);
        }

        // Reuses an existing capturer. It is then initialized again below with the new source and
        // helper.
        if (mCamCapture == null) {
            createCamCapture(context,hardwareDeviceListener);
        }

        /*创建VideoCapturer的VideoSource对象*/
        mVideoSource = mPeerConnectionFactory.createVideoSource(false);

        /*创建SurfaceTextureHelper VideoCapturer*/
        surfaceTextureHelper = VenueSurfaceTextureHelper.create("CameraThread",
                mEglBase.getEglBaseContext(),context,mOpenWatermark,isBeauty);

        /*以mCamCapture为视频源创建一个视频发送器*/
        mCamCapture.initialize(surfaceTextureHelper, context, mVideoSource.getCapturerObserver());

        if (mResolution == null) {
            mResolution = new Resolution(1280, 720);
        }

        // Starts capture with the resolution's w and h and mFps, for example Resolution(1280, 720)
        // at the default 30.
        mCamCapture.startCapture(mResolution.w, mResolution.h, mFps);

    }

    /**
     * Asks the camera source to scale the frames it delivers, keeping the current mFps. It does
     * nothing before a camera source exists.
     */
    public static void adaptOutputFormat(int width, int height){
        FileLog.action(TAG, "---adaptOutputFormat----------->>width:"+width+",height:"+height);
        if (mVideoSource != null) {
            mVideoSource.adaptOutputFormat(width, height, mFps);
        }
    }


    /**
     * Create audio track.
     * 创建音频流轨道信息
     *
     * @param context 应用程序context
     * @return AudioTrack object
     */
    public static AudioTrack createAudioTrack(Context context, String audioTrackId) {

        FileLog.action(TAG,"createAudioTrack()");

        // Builds the audio source, and the factory if needed, on first use. Every track returned
        // then shares that source.
        if (mAudioSource == null) {
            createAudioSource(context);
        }

        // Each call makes a new track on the shared source, under whatever id the caller passes.
        AudioTrack audioTrack = mPeerConnectionFactory.createAudioTrack(audioTrackId, mAudioSource);

        return audioTrack;
    }

    /**
     * Create video track video track .
     * 创建视频流轨道信息
     *
     * @param context 应用程序context
     * @return VideoTrack object
     */
    public static VideoTrack createVideoTrack(Context context, String videoTrackId,HardwareDeviceListener hardwareDeviceListener) {

        // The first call builds the factory, the capturer and the source and starts capture. Later
        // calls only wrap the same source in a new track.
        if (mVideoSource == null) {
            createVideoSource(context,hardwareDeviceListener);
        }

        VideoTrack videoTrack = mPeerConnectionFactory.createVideoTrack(videoTrackId, mVideoSource);

        return videoTrack;
    }


    public static VideoTrack createShareVideoTrack(Context context, Intent data) {

        // The share chain is built only once. Later calls skip to restarting capture and returning
        // a new track on the same source.
        if (mShareVideoSource == null) {

            if (mPeerConnectionFactory == null) {
                createPeerConnectionFactory(context);
            }
            if (mScreenCapture == null) {
                mScreenCapture = createVideoCapture(data);
            }
            // Passes the capturer's own isScreencast flag, so the source is tuned for screen
            // content.
            mShareVideoSource = mPeerConnectionFactory.createVideoSource(mScreenCapture.isScreencast());

            /*创建SurfaceTextureHelper VideoCapturer*/
            shareSurfaceTextureHelper = VenueScreenSurfaceTextureHelper.create("CaptureThread",
                    mEglBase.getEglBaseContext());
            // This overload scales to mResolution, which defaults to 1280x720 when not set.
            if (mResolution == null) {
                mResolution = new Resolution(1280, 720);
            }
            // Scales shared frames to the chosen resolution at 8 frames per second.
            mShareVideoSource.adaptOutputFormat(mResolution.w, mResolution.h, 8);
            mScreenCapture.initialize(shareSurfaceTextureHelper, context, mShareVideoSource.getCapturerObserver());

        }

        if (mScreenCapture != null) {
            // Called on every invocation, including repeat calls where the chain was already built
            // and started.
            mScreenCapture.startCapture(mResolution.w, mResolution.h, 8);
        }
        // Every share track uses the fixed id "ARDAMSv0", whichever overload builds it.
        return mPeerConnectionFactory.createVideoTrack("ARDAMSv0", mShareVideoSource);
    }

    public static VideoTrack createShareVideoTrack(Context context, MediaProjection mediaProjection) {

        if (mShareVideoSource == null) {

            if (mPeerConnectionFactory == null) {
                createPeerConnectionFactory(context);
            }
            if (mScreenCapture == null) {
                mScreenCapture = createVideoCapture(mediaProjection);
            }
            mShareVideoSource = mPeerConnectionFactory.createVideoSource(mScreenCapture.isScreencast());

            /*创建SurfaceTextureHelper VideoCapturer*/
            shareSurfaceTextureHelper = VenueScreenSurfaceTextureHelper.create("CaptureThread",
                    mEglBase.getEglBaseContext());
            // This overload always scales output to 1280x720, while the capture below is started
            // at mResolution.
            mShareVideoSource.adaptOutputFormat(1280, 720, 8);
            mScreenCapture.initialize(shareSurfaceTextureHelper, context, mShareVideoSource.getCapturerObserver());

        }

        // Sets the default resolution just before the capture that reads it, so the first call
        // never sees a null mResolution.
        if (mResolution == null) {
            mResolution = new Resolution(1280, 720);
        }
        if (mScreenCapture!=null) {
            mScreenCapture.startCapture(mResolution.w, mResolution.h, 8);
        }

        return mPeerConnectionFactory.createVideoTrack("ARDAMSv0", mShareVideoSource);
    }

    /**
     * create video capturer
     *
     * @param data android.Intent
     * @return VideoCapturer
     */
    private static VideoCapturer createVideoCapture(Intent data) {

        VideoCapturer videoCapturer = null;

        // The Intent is the result of a screen-capture permission request. The MediaProjection
        // callback only logs when the projection stops.
        videoCapturer =new ScreenCapturerAndroid(
                data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                FileLog.action(TAG,"user has revoked permissions");
            }
        });

        return videoCapturer;
    }

    private static VideoCapturer createVideoCapture(MediaProjection mediaProjection) {
        VideoCapturer videoCapturer = null;
        // The same as the Intent overload, but it takes a MediaProjection the caller already
        // holds.
        videoCapturer = new ScreenCapturerAndroid(
                mediaProjection, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                FileLog.action(TAG,"user has revoked permissions");
            }
        });
        return videoCapturer;
    }

    private static VideoCapturer createVideoCapture(String absoluteFilePath) {
        FileVideoCapturer videoCapturer = null;
        // Returns null if the file cannot be opened. The IOException is only printed.
        try {
            videoCapturer = new FileVideoCapturer(absoluteFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return videoCapturer;
    }

    /**
     * Tears down the camera chain and also the audio source and audio manager. After this,
     * createAudioTrack and createVideoTrack rebuild their sources from scratch.
     */
    public static void releaseCamera() {

        if (mCamCapture != null) {

            try {
                // Capture is stopped before the capturer is disposed. If the wait is interrupted,
                // the exception is printed and teardown continues.
                mCamCapture.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mCamCapture.dispose();
            mCamCapture = null;
        }

        if (mVideoSource != null) {

            mVideoSource.dispose();
            mVideoSource = null;
        }

        if (mAudioSource != null) {

            mAudioSource.dispose();
            mAudioSource = null;
        }

        // The helper is disposed only after the capturer that feeds it has stopped and been
        // released.
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.stopListening();
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }

        if (audioManager != null) {
            audioManager.stop();

            audioManager = null;
        }
    }

    /**
     * Mirrors releaseCamera for the screen-share chain, clearing its fields so the next
     * createShareVideoTrack builds a new capturer, source and helper.
     */
    public static void releaseShare() {

        if (mScreenCapture != null) {

            try {
                mScreenCapture.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mScreenCapture.dispose();
            mScreenCapture = null;
        }

        if (mShareVideoSource != null) {

            mShareVideoSource.dispose();
            mShareVideoSource = null;
        }

        if (shareSurfaceTextureHelper != null) {
            shareSurfaceTextureHelper.stopListening();
            shareSurfaceTextureHelper.dispose();
            shareSurfaceTextureHelper = null;
        }
    }

    /**
     * Disposing and clearing the factory makes the next getPeerConnectionFactory build a new one.
     */
    public static void dispose() {
        // Sources and capturers are released before the factory that created them is disposed.
        releaseCamera();
        releaseShare();
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
        }
        mPeerConnectionFactory = null;
    }
}
