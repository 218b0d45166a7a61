/*
 * Runs one client session of a mediasoup video room on Android. connect starts a socket signalling
 * client, and its join callback loads the Device, builds a send transport that produces the local
 * mic and camera, then builds a receive transport; a later producer-created event consumes one
 * remote audio and one remote video stream. Screen sharing uses a separate send transport. Socket
 * callbacks and reconnect helpers that do work post Runnables to a main-looper Handler. Transport
 * state listeners set resume flags that resumeConnect combines to switch the RtcStats
 * network-quality flag, and failed states or repeated zero-bitrate stats lead to ICE restarts or a
 * forced socket reconnect.
 */
package com.velrevex.sdk.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.text.TextUtils;

import com.velrevex.sdk.bean.ChangeVideoEntity;
import com.velrevex.sdk.bean.ChangeVoiceEntity;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.Location;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Resolution;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.bean.UserHub;
import com.velrevex.sdk.event.VenueEvent;
import com.velrevex.sdk.stats.RtcStats;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.PeerConnectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.mediasoup.droid.Consumer;
import org.mediasoup.droid.Device;
import org.mediasoup.droid.MediasoupException;
import org.mediasoup.droid.PeerConnection;
import org.mediasoup.droid.Producer;
import org.mediasoup.droid.RecvTransport;
import org.mediasoup.droid.SendTransport;
import org.mediasoup.droid.Transport;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.RTCUtils;
import org.webrtc.RendererCommon;
import org.webrtc.Size;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Holds every piece of session state in fields shared by the anonymous listeners, the socket
 * callback and the public RTCSession methods. The constructor is package-private, so instances are
 * created from within this package.
 */
public class VelreVex implements RTCSession {
    private String TAG = "VelreVex";
    /**
     * Collects media statistics and the network-quality flag. close sets it to null, which is why
     * most paths null-check it before use.
     */
    private RtcStats mRtcStats;
    private SocketIORTCClient mSignalSocket = null;
    /**
     * Static, so one counter is shared by all instances; the constructor resets it to zero.
     * onGetStats uses it to sample only the mic audio level on most pongs and run a full network
     * analysis on every twelfth.
     */
    private static int count = 0;
    private RoomInfo mRoomInfo;
    private PeerConnection.Options options;
    private Context mContext;
    private SurfaceViewRenderer mRemoteRender;
    /**
     * Starts true and is flipped by the hardware listener when the camera opens or closes.
     * onResume reads it to decide whether to rebuild the camera track. close sets it to null.
     */
    private AtomicBoolean isOpenCamera = new AtomicBoolean(true);
    /**
     * Publish state for the local mic and camera. connect copies both from RoomInfo, onStartRTP
     * reports them, and startCameraPreview pauses a producer whose flag is false.
     */
    private boolean enableAudio = true;
    private boolean enableVideo = true;
    /**
     * Decides whether the remote audio consumer is resumed (true) or paused (false). It can be set
     * before any consumer exists and is applied when consumers are created.
     */
    private boolean enableMute = true;
    /**
     * Becomes true only after a share producer has been created. It gates share reconnects, the
     * share transport's state handling and the resumeConnect rule.
     */
    private boolean enableShareScreen = false;
    private Handler mHandler;
    private boolean isDebug = false;
    /**
     * Time when connect started. onCreateConsumerEvent subtracts it to report the total time to
     * connect.
     */
    private long startTime;
    /**
     * Target upload width and height. connect sets them to 1280x720, onLocations rescales them
     * from the layout, and outputResolution clamps them before use.
     */
    private int scaleWidth = 0;
    private int scaleHeight = 0;
    private Device mDevice;
    private SendTransport mSendTransport;
    private RecvTransport mRecvTransport;
    /**
     * There is one field for each media kind, so one remote audio and one remote video stream are
     * consumed at a time; a new consumer event replaces them.
     */
    private Consumer mAudioConsumer,mVideoConsumer;
    private RecvTransport.Listener mRTListener;
    private Consumer.Listener mCListener;
    private Producer.Listener mPListener;
    private SendTransport.Listener mSTListener;
    private CameraVideoCapturer.CameraSwitchHandler mCameraSwitchHandler;
    //生产者appData字符串
    private String mAppData;
    //本地视频
    private VideoTrack mLocalVideoTrack;
    private AudioTrack mLocalAudioTrack;
    /**
     * Producers sending the local camera and mic over mSendTransport; startCameraPreview creates
     * them and releaseCamera closes them.
     */
    private Producer mCamProducer,mMicProducer;
    private HardwareDeviceListener mHardwareDeviceListener;
    private RTCCallBack mRTCCallBack;
    /**
     * mShareRender shows the remote video consumer's track and is released by releaseShare.
     * mLocalRender receives the local camera track when it is set before production or in
     * onTestBeauty.
     */
    private SurfaceViewRenderer mShareRender,mLocalRender;
    private SendTransport.Listener mSCSTListener;
    /**
     * Separate transport and producer used only for screen sharing. They are built in
     * shareCreateSendTransport and closed in releaseShare.
     */
    private SendTransport mSCSendTransport;
    private Producer.Listener mSCPListener;
    private Producer mShareProducer;
    private Intent mData;
    private VideoTrack mLocalShareVideoTrack;
    /**
     * Each flag is true once its transport last reported "completed". It is reset to false when
     * that transport fails or is restarted, and resumeConnect requires send and receive to be
     * true, plus share while sharing.
     */
    private boolean isSendResumeConnect = false;
    private boolean isRecvResumeConnect = false;
    private boolean isShareResumeConnect = false;
    /**
     * Pushes default capture settings into PeerConnectionUtils before any track exists: 1280x720,
     * 25 fps, beauty off, front camera. options holds the shared PeerConnection factory that every
     * transport in this class is created with.
     */
    VelreVex(Context cxt) {
        count = 0;
        mContext = cxt;
        mHandler = new Handler(mContext.getMainLooper());
        mRtcStats = new RtcStats();
        setResolution(new Resolution(1280, 720));
        setLocalFps(25);
        setBeauty(false);
        setPreferCameraFace(true);
        options = new PeerConnection.Options();
        options.setFactory(PeerConnectionUtils.getPeerConnectionFactory(mContext));
        // JSON appData passed with the mic producer in startCameraPreview. The camera and share
        // producers pass null in that position instead.
        mAppData = "{\"opusStereo\":true,\"opusDtx\":true,\"opusFec\":true}";
    }

    /**
     *房间连接
     * **/
    @Override
    public void connect(RoomInfo roomInfo) {
        // Only sets up signalling here. The media pipeline starts later, when the socket reports
        // onJoinRoom. The upload target is reset to 1280x720, and beauty and mirror are taken from
        // RoomInfo for the camera created later.
        this.mRoomInfo = roomInfo;
        //初始上行分辨率为1280x720
        scaleWidth = 1280;
        scaleHeight = 720;
        //设置美颜
        PeerConnectionUtils.setBeauty(roomInfo.isAutoBeauty());
        //设置镜像
        PeerConnectionUtils.setMirror(roomInfo.isAutoMirror());
        // Leaves the previous room on a still-connected client before the field is replaced by a
        // new client.
        if (mSignalSocket != null && mSignalSocket.isConnect()) mSignalSocket.exitRoom();
        startTime = System.currentTimeMillis();
        //音频开关
        enableAudio = mRoomInfo.isAutoAudio();
        //视频开关
        enableVideo = mRoomInfo.isAutoVideo();

        // The new client reports every server event through mISocketCallback, so that callback
        // must be set before connectToRoom.
        mSignalSocket = new SocketIORTCClient(mRoomInfo);
        mSignalSocket.setSocketCallback(mISocketCallback);
        mSignalSocket.connectToRoom();
        // releaseCamera disposes mDevice and nulls it, so the new Device has to be created after
        // this call and not before.
        releaseCamera();
        mDevice = new Device();
    }

    /**
     * Runs the join handshake in a fixed order, because each step needs the one before it. The
     * Device must be loaded before any transport is created, the send transport must exist before
     * producing, and the receive transport comes last. An empty or null server reply, a missing
     * transport or any exception calls appError, which marks the network as bad and forces a
     * socket reconnect, and then stops.
     */
    private void onStartMediasoup() {
        try {
            //清除原有的资源
            releaseCamera();
            //清除共享屏幕
            releaseShare();
            //发送启动soup的指令
            String devicesRtpCapabilities = mSignalSocket.onSendStartMidiaSoup();
            // No capabilities string means the Device cannot be loaded, so no transport can be
            // created.
            if(TextUtils.isEmpty(devicesRtpCapabilities)){
                appError();
                return;
            }
            onDeviceLoad(devicesRtpCapabilities);
            VenueEvent.CreateSendTransportEvent sendTransportEvent = mSignalSocket.onSendWebRTCRecvStart();
            if(sendTransportEvent == null){
                appError();
                return;
            }
            onCreateSendTransportEvent(sendTransportEvent);
            // onCreateSendTransportEvent catches its own exceptions, so a null transport here is
            // the only sign that creation failed.
            if (mSendTransport == null) {
                FileLog.action(TAG,"enableCam() | mSendTransport doesn't ready");
                appError();
                return;
            }
            // releaseCamera has just disposed both local tracks, so openCamera creates fresh ones
            // here.
            openCamera();
            startCameraPreview();
            // Tells the server the initial audio and video flags. A false result aborts before the
            // receive transport is requested.
            if (!mSignalSocket.onStartRTP(this.enableAudio, this.enableVideo)) {
                appError();
                return;
            }
            VenueEvent.CreateRecvTransportEvent recvTransportEvent = mSignalSocket.onWebrtcSendStart();
            if(recvTransportEvent == null){
                appError();
                return;
            }
            onCreateRecvTransportEvent(recvTransportEvent);
        }catch (Exception e){
            e.printStackTrace();
            appError();
        }
    }

    /**
     * 开启摄像机
     */
    public void openCamera() {
        // Creates the camera and mic tracks lazily, so calling it again while both exist does
        // nothing. The hardware listener is created once and keeps isOpenCamera in step with the
        // camera state.
        if (mLocalVideoTrack == null) {
            if (mHardwareDeviceListener == null) {
                mHardwareDeviceListener = new HardwareDeviceListener() {
                    @Override
                    public void onCameraOpening() {
                        isOpenCamera.set(true);
                    }

                    @Override
                    public void onCameraClosed() {
                        // close sets isOpenCamera to null, so this callback checks it before
                        // writing.
                        if (isOpenCamera != null) isOpenCamera.set(false);
                    }

                    @Override
                    public void onSupportedSizes(List<Size> sizes) {

                    }
                };
            }
            mLocalVideoTrack = PeerConnectionUtils.createVideoTrack(mContext, "cam", mHardwareDeviceListener);
            mLocalVideoTrack.setEnabled(true);
        }
        if (mLocalAudioTrack == null) {
            mLocalAudioTrack = PeerConnectionUtils.createAudioTrack(mContext, "mic");
            mLocalAudioTrack.setVolume(0);
            mLocalAudioTrack.setEnabled(true);
        }
    }

    /**
     * Produces the mic first and then the camera on mSendTransport. Each produce call goes through
     * the transport listener's onProduce, which gets the producer id from the server. Producers
     * start paused when their flag is off or the role is Onlookers or Admin, so those roles still
     * own producers that can be resumed later. Throws if mSendTransport is null; the caller checks
     * this first.
     */
    private void startCameraPreview() throws Exception {
        mPListener = new Producer.Listener() {
            @Override
            public void onTransportClose(Producer producer) {
                FileLog.action(TAG, "onTransportClose(), " + producer.getKind());
            }
        };
        mMicProducer = mSendTransport.produce(mPListener, mLocalAudioTrack, null, mAppData);
        if (!this.enableAudio) mMicProducer.pause();
        if (mRoomInfo.getRole() == Role.Onlookers || mRoomInfo.getRole() == Role.Admin) {
            mMicProducer.pause();
        }
        new ArrayList<>().add(RTCUtils.genRtpEncodingParameters("r2", true, 1.0, 1, 360000, 180000, 25, 0,
                2.0, 2L));
        mCamProducer = mSendTransport.produce(mPListener, mLocalVideoTrack, null, null);
        // Limits the camera producer to spatial layer index 1.
        mCamProducer.setMaxSpatialLayer(1);
        // The local preview is attached only if setLocalVideoRender ran before production.
        // setLocalVideoRender itself only initializes the renderer and does not attach it to an
        // existing producer track.
        if (mLocalRender != null) {
            VideoTrack track = (VideoTrack) mCamProducer.getTrack();
            if (track != null) {
                track.addSink(mLocalRender);
            }
        }
        if (!this.enableVideo) mCamProducer.pause();
        if (mRoomInfo.getRole() == Role.Onlookers || mRoomInfo.getRole() == Role.Admin) {
            mCamProducer.pause();
        }
    }


    /**
     * 加载设备RTP能力
     */
    private void onDeviceLoad(String devicesRtpCapabilities) throws MediasoupException {
        // Recreates the Device when releaseCamera has disposed it. load throws MediasoupException
        // on bad capabilities, and the caller turns that into appError.
        if (mDevice == null) mDevice = new Device();
        mDevice.load(devicesRtpCapabilities);
    }

    /**
     * Builds the camera and mic send transport. onProduce must return the server's producer id as
     * its result, and onConnect forwards the DTLS parameters. On "failed" the resume flag is
     * cleared and, if the socket is connected, an ICE restart is posted. On "completed" the flag
     * is set and resumeConnect may clear the quality flag. "disconnected" only raises the quality
     * flag.
     */
    private void onCreateSendTransportEvent(VenueEvent.CreateSendTransportEvent data) {
        mSTListener = new SendTransport.Listener() {
            /**
             * 发起生产
             * **/
            @Override
            public String onProduce(Transport transport, String kind, String rtpParameters, String appData) {
                return mSignalSocket.onSendTransportProduce(kind, rtpParameters, appData);
            }

            /**
             * 链接
             * **/
            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                try {
                    mSignalSocket.onSendTransportConnect(dtlsParameters);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                FileLog.action(TAG, "onConnectionStateChange->" + connectionState);
                if (TextUtils.equals("failed", connectionState)) {
                    if (mSignalSocket != null && mSignalSocket.isConnect()) {
                        isSendResumeConnect = false;
                        onSendReconnect();
                    }
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
                if (TextUtils.equals("completed", connectionState)) {
                    FileLog.action(TAG, "上行恢复连接");
                    isSendResumeConnect = true;
                    resumeConnect();
                }
                if (TextUtils.equals("disconnected", connectionState)) {
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
            }
        };
        try {
            // An empty ICE server list is used. options is shared with the other transports, so
            // each creation sets its own config just before calling the Device;
            // suspendBelowMinBitrate is set only here.
            ArrayList<org.webrtc.PeerConnection.IceServer> encPeers = new ArrayList<>();
            org.webrtc.PeerConnection.RTCConfiguration rtcConfig = new org.webrtc.PeerConnection.RTCConfiguration(encPeers);
            rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
            rtcConfig.suspendBelowMinBitrate = true;
            options.setRTCConfig(rtcConfig);
            // Any exception leaves mSendTransport unchanged, which is null after releaseCamera,
            // and onStartMediasoup checks for that.
            mSendTransport = mDevice.createSendTransport(mSTListener, data.getId(), data.getIceParameters(), data.getIceCandidates(),
                    data.getDtlsParameters(), options, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the receive transport with the same state handling as the send side. onConnect passes
     * the DTLS parameters to the server, and failures are logged but not propagated. An exception
     * leaves mRecvTransport as it was, and recvProducerCreated later fails in the catch block.
     */
    private void onCreateRecvTransportEvent(VenueEvent.CreateRecvTransportEvent data) {
        FileLog.action(TAG, "Recv CreateRecvTransportEvent->" + data.getId());
        mRTListener = new RecvTransport.Listener() {
            /**
             * 链接
             * **/
            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                FileLog.action(TAG, "Recv onConnect->" + dtlsParameters);
                try {
                    mSignalSocket.onWebrtcSendConnect(dtlsParameters);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                FileLog.action(TAG, "Recv onConnectionStateChange->" + connectionState);
                if (TextUtils.equals("completed", connectionState)) {
                    FileLog.action(TAG, "下行恢复连接");
                    isRecvResumeConnect = true;
                    resumeConnect();
                }
                if (TextUtils.equals("failed", connectionState)) {
                    if (mSignalSocket != null && mSignalSocket.isConnect()) {
                        isRecvResumeConnect = false;
                        onRecvReconnect();
                    }
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
                if (TextUtils.equals("disconnected", connectionState)) {
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
            }
        };
        try {
            ArrayList<org.webrtc.PeerConnection.IceServer> encPeers = new ArrayList<>();
            org.webrtc.PeerConnection.RTCConfiguration rtcConfig = new org.webrtc.PeerConnection.RTCConfiguration(encPeers);
            rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
            options.setRTCConfig(rtcConfig);
            mRecvTransport = mDevice.createRecvTransport(mRTListener, data.getId(), data.getIceParameters(), data.getIceCandidates(),
                    data.getDtlsParameters(), options, null);
            FileLog.action(TAG, "alex------------------------------------------>>");
        } catch (Exception e) {
            FileLog.action(TAG, "Recv CreateRecvTransportEvent->" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Consumes the audio and video described by one server event, in that order, on
     * mRecvTransport. The audio track plays at volume 0.5, and the video goes to the remote
     * renderer if one is set. It then applies the mute flag, fixes the upload resolution, reports
     * the connect time and settles screen sharing. Any exception, such as a missing receive
     * transport, is caught, and later steps are skipped.
     */
    private void onCreateConsumerEvent(VenueEvent.CreateConsumerEvent event)  {
        mCListener = new Consumer.Listener() {
            @Override
            public void onTransportClose(Consumer consumer) {
                FileLog.action(TAG, "onTransportClose(), " + consumer.getKind());
            }
        };
        FileLog.action(TAG, "CreateConsumerEvent" + event.getAudioId());
        try{
            String consumerId = event.getAudioId();
            String producerId = event.getAudioProducerId();
            String kind = event.getAudioKind();
            String rtpParameters = event.getAudioRtpParameters();

            mAudioConsumer = mRecvTransport.consume(mCListener, consumerId, producerId, kind, rtpParameters);
            AudioTrack audioTrack = (AudioTrack) mAudioConsumer.getTrack();
            if (audioTrack != null) {
                audioTrack.setVolume(0.5);
                audioTrack.setEnabled(true);
            }

            String consumerId2 = event.getVideoId();
            String producerId2 = event.getVideoProducerId();
            String kind2 = event.getVideoKind();
            String rtpParameters2 = event.getVideoRtpParameters();
            mVideoConsumer = mRecvTransport.consume(mCListener, consumerId2, producerId2, kind2, rtpParameters2);
            VideoTrack videoTrack = (VideoTrack) mVideoConsumer.getTrack();
            // If no renderer is set yet, setVideoRender attaches this track when the renderer
            // arrives.
            if (videoTrack != null && mRemoteRender != null) {
                videoTrack.addSink(mRemoteRender);
            }

            // Applies the flag stored by enableMute. enableMute uses the same rule for later
            // changes.
            if (enableMute) {
                //打开订阅麦克风
                mAudioConsumer.resume();
            } else {
                //关闭订阅麦克风
                mAudioConsumer.pause();
            }
            // Example: connect at 1000 ms and consumers ready at 3500 ms gives 2500 ms, which is
            // sent to onConnect together with the socket's own timing.
            long sumTime = (System.currentTimeMillis() - startTime);
            FileLog.action("SocketIORTCClient", "总消耗时间-111--->" + sumTime + "------>>" + this.enableShareScreen);
            FileLog.action(TAG, "onCreateConsumerEvent 调整码率和分辨率");
            outputResolution();
            if (mRTCCallBack != null) mRTCCallBack.onConnect(sumTime, mSignalSocket.getTimeConsuming());
            // Sharing is started again only when a share track still exists and enableShareScreen
            // is true, as after a fresh join while sharing. In both other cases the share producer
            // and transport are released, and the share track itself is kept.
            if (mLocalShareVideoTrack != null) {
                if (enableShareScreen) {
                    if (this.enableShareScreen) {
                        startShareScreen();
                    }
                } else {
                    releaseShare();
                }
            } else {
                releaseShare();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Used when a join is a reconnect. It restarts ICE on the existing transports instead of
     * rebuilding them, and the share restart is skipped when not sharing.
     */
    private void onRestartICE() {
        onSendReconnect();
        onRecvReconnect();
        onShareReconnect();
    }

    /**
     * 上行重连
     * */
    private void onSendReconnect() {
        // Posted to the main looper so it runs after the current event. It asks the server for
        // fresh ICE parameters and restarts the send transport's ICE. The resume flag stays false
        // until the transport reports "completed" again.
        mHandler.post(() -> {
            if (mSignalSocket == null || !mSignalSocket.isConnect()) return;
            try {
                isSendResumeConnect = false;
                VenueEvent.SendRestartICEEvent data = mSignalSocket.sendForceReconnection();
                if(mSendTransport == null || data == null) return;
                mSendTransport.restartIce(data.getIceParameters());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 下行重连
     * */
    private void onRecvReconnect() {
        // Same as onSendReconnect, but for the receive transport.
        mHandler.post(() -> {
            if (mSignalSocket == null || !mSignalSocket.isConnect()) return;
            try {
                isRecvResumeConnect = false;
                VenueEvent.RecvRestartICEEvent data = mSignalSocket.recvForceReconnection();
                if(mRecvTransport == null || data == null) return;
                mRecvTransport.restartIce(data.getIceParameters());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 共享重连
     * */
    private void onShareReconnect() {
        // Does nothing unless sharing is active and the socket is connected; otherwise it works
        // like the other two restarts, using the share transport.
        mHandler.post(() -> {
            try {
                if (!enableShareScreen) return;
                if (mSignalSocket == null || !mSignalSocket.isConnect()) return;
                isShareResumeConnect = false;
                VenueEvent.SendShareRestartICEEvent data = mSignalSocket.recvShareForceReconnection();
                if(mSCSendTransport == null || data == null) return;
                mSCSendTransport.restartIce(data.getIceParameters());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //开启共享屏幕
    private void startShareScreen() {
        // Requires a connected socket. The server's reply carries the share transport's id, ICE
        // and DTLS parameters. A share track must already exist, and both callers make sure it
        // does.
        if (mSignalSocket == null) return;
        if (!mSignalSocket.isConnect()) return;
        VenueEvent.ShareCreateSendTransportEvent shareCreateSendTransportEvent = mSignalSocket.onShareSendStartMidiaSoup();
        if(shareCreateSendTransportEvent == null) return;
        shareCreateSendTransport(shareCreateSendTransportEvent);
    }

    @Override
    public void onShareScreen(Intent data) {
        // Creates the share track only once, so a later call reuses the existing capture and only
        // starts the transport again.
        if (mLocalShareVideoTrack == null) {
            mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(mContext, data);
            mLocalShareVideoTrack.setEnabled(true);
        }
        startShareScreen();
    }

    @Override
    public void onShareScreen(MediaProjection mediaProjection) {
        if (mLocalShareVideoTrack == null) {
            mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(mContext, mediaProjection);
            mLocalShareVideoTrack.setEnabled(true);
        }
        startShareScreen();
    }

    @Override
    public void disableShare() {
        // Clears the flag first, so the share transport's state listener ignores the state changes
        // caused by closing it. It then detaches the share renderer from the remote video track,
        // tells the server, disposes and drops the share track, and closes the share producer and
        // transport.
        enableShareScreen = false;
        if (mVideoConsumer != null && mShareRender != null) {
            VideoTrack videoTrack = (VideoTrack) mVideoConsumer.getTrack();
            videoTrack.removeSink(mShareRender);
        }
        //发送结束共享到中台
        mSignalSocket.onStopShareScren();
        if (mLocalShareVideoTrack != null) {
            mLocalShareVideoTrack.removeSink(null);
            FileLog.action(TAG, "释放桌面共享->disableShare");
            mLocalShareVideoTrack.dispose();
        }
        mLocalShareVideoTrack = null;
        mData = null;
        //释放
        releaseShare();
        PeerConnectionUtils.releaseShare();
    }

    @Override
    public void onCheckShareScreen() {
        mSignalSocket.onCheckShareScreen();
    }

    /**
     * Creates the share send transport with its own listener, then produces the share track on it.
     * The listener ignores all states while enableShareScreen is false; on a first share this
     * lasts until produce returns. A null transport or a produce failure calls disableShare, which
     * tears down everything created so far.
     */
    private void shareCreateSendTransport(VenueEvent.ShareCreateSendTransportEvent s) {
        mSCSTListener = new SendTransport.Listener() {
            @Override
            public String onProduce(Transport transport, String kind, String rtpParameters, String appData) {
                return mSignalSocket.onShareSendTransportProduce(kind, rtpParameters, appData);
            }

            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                mSignalSocket.onShareSendTransportConnect(dtlsParameters);
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                FileLog.action(TAG, "share onConnectionStateChange->" + connectionState);
                // The early return also keeps share failures out of the reconnect logic once
                // sharing has been stopped.
                if (!enableShareScreen) return;
                if (TextUtils.equals("failed", connectionState)) {
                    if (mSignalSocket != null && mSignalSocket.isConnect()) {
                        isShareResumeConnect = false;
                        onShareReconnect();
                    }
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
                if (TextUtils.equals("completed", connectionState)) {
                    FileLog.action(TAG, "桌面共享恢复连接");
                    isShareResumeConnect = true;
                    resumeConnect();
                }
                if (TextUtils.equals("disconnected", connectionState)) {
                    if (mRtcStats != null) {
                        mRtcStats.setOpenNetworkQuality(true);
                    }
                }
            }
        };
        FileLog.action(TAG, "share createSendTransport->" + mLocalShareVideoTrack.state().toString());
        try {
            ArrayList<org.webrtc.PeerConnection.IceServer> encPeers = new ArrayList<>();
            org.webrtc.PeerConnection.RTCConfiguration rtcConfig = new org.webrtc.PeerConnection.RTCConfiguration(encPeers);
            rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
            options.setRTCConfig(rtcConfig);
            mSCSendTransport = mDevice.createSendTransport(mSCSTListener, s.getId(), s.getIceParameters(), s.getIceCandidates(),
                    s.getDtlsParameters(), options, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions from createSendTransport are caught above, so null is how a failed creation
        // shows up here.
        if (mSCSendTransport == null) {
            disableShare();
            return;
        }
        if (mLocalShareVideoTrack == null) {
            mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(mContext, mData);
            mLocalShareVideoTrack.setEnabled(true);
        }
        new ArrayList<>().add(RTCUtils.genRtpEncodingParameters("r3", true, 1.0,
                0, 1500000, 180000, 8, 0,
                1.0, 3L));
        try {
            mSCPListener = new Producer.Listener() {
                @Override
                public void onTransportClose(Producer producer) {
                    FileLog.action(TAG, "Share onTransportClose(), " + producer.getKind());
                }
            };
            // enableShareScreen is set only after produce succeeds, so resumeConnect and
            // onShareReconnect consider sharing active only once a producer exists.
            mShareProducer = mSCSendTransport.produce(mSCPListener, mLocalShareVideoTrack, null,  null);
            enableShareScreen = true;
        } catch (MediasoupException e) {
            e.printStackTrace();
            disableShare();
        }
    }

    /**
     * 分辨率
     */
    private void outputResolution() {
        // Clamps the target by area, not by each side. At 320x180 (57600 px) or less it becomes
        // 320x180, and at 1280x720 (921600 px) or more it becomes 1280x720. Example: scaleWidth
        // 640 and scaleHeight 360 give 230400, which is left unchanged, and bps is 640*360/8/1000
        // = 28. The bps value is only logged. The clamped size goes to the send transport and to
        // the capture format.
        int width = scaleWidth;
        int height = scaleHeight;
        int size = width * height;
        int min = 320 * 180;
        if (size <= min) {
            width = 320;
            height = 180;
        }
        int max = 1280 * 720;
        if (size >= max) {
            width = 1280;
            height = 720;
        }

        int bps = (width * height / 8);
        bps = bps / 1000;

        FileLog.action(TAG, "outputResolution 调整码率和分辨率-->width:" + width + ",height:" + height + ",bps:" + bps);
        // Without a send transport or camera track only the capture format is adapted.
        if (mSendTransport != null && mLocalVideoTrack != null && width != 0 && height != 0) {
            mSendTransport.setOutputResolution(mLocalVideoTrack, width, height);
        }
        PeerConnectionUtils.adaptOutputFormat(width, height);
    }


    /**
     * 重连判断
     */
    private void resumeConnect() {
        // Clears the network-quality flag only when every active transport has recovered: send and
        // receive, plus share while sharing. Example: while sharing, with send and receive
        // completed but share still restarting, the flag stays set.
        if (isSendResumeConnect && isRecvResumeConnect && enableShareScreen && isShareResumeConnect) {
            if (mRtcStats != null) mRtcStats.setOpenNetworkQuality(false);
        } else if (isSendResumeConnect && isRecvResumeConnect && !enableShareScreen) {
            if (mRtcStats != null) mRtcStats.setOpenNetworkQuality(false);
        }
    }

    @Override
    public void enableVideo(boolean enable) {
        // Only sends the request to the server, with an empty user id. The local track changes
        // when the server answers through onChangeVideoEnable.
        if (mSignalSocket == null) {
            FileLog.action(TAG, "mSignalSocket is null");
            return;
        }
        this.mSignalSocket.enableVideo("", enable);
    }

    /**
     * 开启关闭音频
     */
    @Override
    public void enableAudio(boolean enable) {
        // Like enableVideo: the local track is switched only when onChangeVoiceEnable arrives.
        if (mSignalSocket == null) return;
        this.mSignalSocket.enableAudio("", enable);
    }

    /**
     * 是否静音所有流
     */
    @Override
    public void enableMute(boolean enable) {
        // Only stored while no consumer exists; onCreateConsumerEvent applies it later.
        this.enableMute = enable;
        //尚未订阅时只记录状态，订阅后生效
        if (mAudioConsumer == null) return;
        //开启声音
        if (this.enableMute) {
            mAudioConsumer.resume();
        } else {//关闭声音
            mAudioConsumer.pause();
        }
    }

    /**
     * 切换摄像头
     */
    @Override
    public void switchCamera() {
        // The switch handler is created once. When a switch completes, the new facing is saved as
        // the preferred camera, so tracks created later open the same camera.
        if (mCameraSwitchHandler == null) {
            mCameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    setPreferCameraFace(isFrontCamera);
                    FileLog.action(TAG, String.format(Locale.CHINESE, "当前摄像头为：%s", isFrontCamera ? "前置摄像头" : "后置摄像头"));
                }

                @Override
                public void onCameraSwitchError(String s) {
                    FileLog.action(TAG, "onCameraSwitchError->" + s);
                }
            };

        }
        PeerConnectionUtils.switchCam(mCameraSwitchHandler);
    }

    /**
     * 切换主画面
     */
    @Override
    public void onSwitchMain(String id) {
        if (mSignalSocket != null) mSignalSocket.onSwitchMain(id);
    }

    /**
     * 设置分辨率
     *
     * @param resolution
     */
    @Override
    public void setResolution(Resolution resolution) {
        PeerConnectionUtils.setResolution(resolution);
    }

    /**
     * 设置本地视频fps
     */
    @Override
    public void setLocalFps(int fps) {
        PeerConnectionUtils.setFps(fps);
    }

    /**
     * 设置前置/后置摄像头
     */
    @Override
    public void setPreferCameraFace(boolean isFront) {
        PeerConnectionUtils.setPreferCameraFace(isFront ? "front" : "Rear");
    }

    /**
     * 切换指定麦克风
     */
    @Override
    public void enableAudio(String userId, boolean mic_enable) {
        if (mSignalSocket == null) return;
        this.mSignalSocket.enableAudio(userId, mic_enable);
    }

    /**
     * 切换指定摄像头
     */
    @Override
    public void enableVideo(String userId, boolean video_enable) {
        if (mSignalSocket == null) return;
        this.mSignalSocket.enableVideo(userId, video_enable);
    }

    /**
     * 踢用户
     */
    @Override
    public void kickUser(String userId) {
        if (mSignalSocket == null) return;
        mSignalSocket.kickUser(userId);
    }


    /**
     * 开始直播
     */
    @Override
    public void startLive() {
        if (mSignalSocket == null) return;
        this.mSignalSocket.startLive();
    }

    /**
     * 停止直播
     */
    @Override
    public void stopLive() {
        if (mSignalSocket == null) return;
        this.mSignalSocket.stopLive();
    }

    /**
     * 开启关闭所有人的麦克风
     */
    @Override
    public void changeAllVoiceEnable(boolean enable) {
        if (mSignalSocket == null) return;
        this.mSignalSocket.changeAllVoiceEnable(enable);
    }

    /**
     * 设置是否开启调试
     */
    @Override
    public void setDebug(boolean debug) {
        // Kept locally as well, because onGetStats uses it to decide whether to run the full debug
        // analysis.
        this.isDebug = debug;
        if (mSignalSocket == null) return;
        this.mSignalSocket.setDebug(debug);
    }

    /**
     * 切换布局
     */
    @Override
    public void changeLayout(LayoutInfo layoutInfo) {
        this.mSignalSocket.changeLayout(layoutInfo);
    }

    /**
     * 释放资源
     */
    @Override
    public void exitRoom() {
        // Notifies the server first while the socket reference still exists; close then sets it to
        // null.
        FileLog.action(TAG, "exitRoom 销毁");
        if (mSignalSocket != null) mSignalSocket.exitRoom();
        close();
    }

    /**
     * Closes in dependency order: producers and consumers, then the transports that carry them,
     * then the Device that created the transports, then the local tracks. Each field is set to
     * null, so calling this twice is harmless.
     */
    private void releaseCamera() {
        if (mMicProducer != null) {
            mMicProducer.close();
            mMicProducer = null;
        }
        if (mCamProducer != null) {
            mCamProducer.close();
            mCamProducer = null;
        }
        if (mAudioConsumer != null) {
            mAudioConsumer.close();
            mAudioConsumer = null;
        }
        if (mVideoConsumer != null) {
            mVideoConsumer.close();
            mVideoConsumer = null;
        }
        if (mSendTransport != null) {
            mSendTransport.close();
            mSendTransport.dispose();
            mSendTransport = null;
        }
        if (mRecvTransport != null) {
            mRecvTransport.close();
            mRecvTransport.dispose();
            mRecvTransport = null;
        }
        if (mDevice != null) {
            mDevice.dispose();
            mDevice = null;
        }
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.removeSink(null);
            mLocalVideoTrack.dispose();
            mLocalVideoTrack = null;
        }
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.dispose();
            mLocalAudioTrack = null;
        }
        PeerConnectionUtils.releaseCamera();
    }

    /**
     * Releases the share renderer, producer and transport but keeps mLocalShareVideoTrack, so
     * onCreateConsumerEvent can start sharing again with the same capture.
     */
    private void releaseShare() {
        FileLog.action(TAG, "释放桌面共享->" + (mLocalShareVideoTrack != null));
        if (mShareRender != null) {
            mShareRender.release();
            mShareRender = null;
        }
        if (mShareProducer != null) {
            mShareProducer.close();
            mShareProducer = null;
        }
        if (mSCSendTransport != null) {
            mSCSendTransport.close();
            mSCSendTransport.dispose();
            mSCSendTransport = null;
        }
        mSCPListener = null;
        mSCSTListener = null;
    }

    /**
     * 清除所有
     */
    private void close() {
        // Clears the app callback and the socket reference first. Most posted Runnables return
        // when either is null, so events already queued do nothing after exit. The local tracks
        // are disposed here, so releaseCamera afterwards only closes producers, consumers,
        // transports and the Device. The shared factory is disposed last.
        FileLog.action(TAG, "清除缓存");
        mHardwareDeviceListener = null;
        mRTCCallBack = null;
        if (mRtcStats != null) {
            mRtcStats.release();
            mRtcStats = null;
        }
        if (mSignalSocket != null) {
            mSignalSocket = null;
        }
        if (mRemoteRender != null) mRemoteRender.release();
        mRemoteRender = null;
        if (mContext != null) mContext = null;
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.removeSink(null);
            mLocalVideoTrack.dispose();
        }
        mLocalVideoTrack = null;
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.dispose();
        }
        mLocalAudioTrack = null;
        releaseCamera();
        if (mLocalShareVideoTrack != null) {
            FileLog.action(TAG, "释放桌面共享->close");
            mLocalShareVideoTrack.removeSink(null);
            mLocalShareVideoTrack.dispose();
            mLocalShareVideoTrack = null;
        }
        mData = null;
        releaseShare();
        if (mCameraSwitchHandler != null) mCameraSwitchHandler = null;
        mSTListener = null;
        mRTListener = null;
        mPListener = null;
        mCListener = null;
        isOpenCamera.set(true);
        isOpenCamera = null;
        PeerConnectionUtils.dispose();
    }

    @Override
    public void onResume() {
        // Runs only when the camera has been reported closed. It rebuilds the camera track and
        // swaps it into the existing camera producer with replaceTrack, so nothing has to be
        // renegotiated with the server. The old track is disposed only after the swap succeeds.
        if (!isOpenCamera.get()) {
            FileLog.action(TAG, "相机已关闭");
            PeerConnectionUtils.releaseCamera();
            if (mHardwareDeviceListener == null) {
                mHardwareDeviceListener = new HardwareDeviceListener() {

                    @Override
                    public void onCameraOpening() {
                        isOpenCamera.set(true);
                    }

                    @Override
                    public void onCameraClosed() {
                        isOpenCamera.set(false);
                    }

                    @Override
                    public void onSupportedSizes(List<Size> sizes) {

                    }
                };
            }
            VideoTrack oldVideoTrack = mLocalVideoTrack;
            mLocalVideoTrack = PeerConnectionUtils.createVideoTrack(mContext, "cam", mHardwareDeviceListener);
            mLocalVideoTrack.setEnabled(true);
            try {
                mCamProducer.replaceTrack(mLocalVideoTrack);
                if (oldVideoTrack != null) oldVideoTrack.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置质量分析监听
     */
    @Override
    public void setQualityAnalysisLinster(QualityAnalysisListener mQualityAnalysisListener) {
        mRtcStats.setQualityAnalysisLinster(mQualityAnalysisListener);
    }

    /**
     * 镜像
     */
    @Override
    public void setMirror(boolean isOpen) {
        PeerConnectionUtils.setMirror(isOpen);
    }

    /**
     * 美颜
     */
    @Override
    public void setBeauty(boolean b) {
        PeerConnectionUtils.setBeauty(b);
    }

    /**
     * 美颜级别
     */
    @Override
    public void onBeautyLevel(float progress1, float progress2, float progress3, float progress4) {
        PeerConnectionUtils.onBeautyLevel(progress1, progress2, progress3, progress4);
    }

    /**
     * 视频渲染
     */
    @Override
    public void setVideoRender(SurfaceViewRenderer render) {
        // Initializes the renderer with the shared EGL context and reports the first rendered
        // frame to the app. If a video consumer already exists its track is attached now, so the
        // renderer may be set before or after subscription.
        this.mRemoteRender = render;
        this.mRemoteRender.init(PeerConnectionUtils.getEglContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                if (mRTCCallBack != null) mRTCCallBack.onFirstFrameRendered();
            }

            @Override
            public void onFrameResolutionChanged(int i, int i1, int i2) {

            }
        });
        if (mVideoConsumer != null) {
            VideoTrack videoTrack = (VideoTrack) mVideoConsumer.getTrack();
            videoTrack.addSink(this.mRemoteRender);
        }
    }

    @Override
    public void setShareRender(SurfaceViewRenderer remoteRender) {
        // A null renderer is ignored. Otherwise it shows the same remote video consumer track as
        // the main renderer, and disableShare detaches it.
        if (remoteRender == null) return;
        this.mShareRender = remoteRender;
        if (mVideoConsumer != null) {
            VideoTrack videoTrack = (VideoTrack) mVideoConsumer.getTrack();
            videoTrack.addSink(this.mShareRender);
        }
    }

    @Override
    public void setLocalVideoRender(SurfaceViewRenderer render) {
        // Only initializes the renderer. The camera track is attached later by startCameraPreview
        // or onTestBeauty.
        this.mLocalRender = render;
        this.mLocalRender.init(PeerConnectionUtils.getEglContext(), null);
    }

    /**
     * 监听回调
     */
    @Override
    public void setRTCCallBack(RTCCallBack rtcCallBack) {
        this.mRTCCallBack = rtcCallBack;
    }

    /**
     * 获取统计数据
     */
    private void onGetStats() {
        // Runs on every pong and needs the camera and mic producers and the video consumer. While
        // count is 0 to 10 only the mic audio level is sampled, so 11 pongs pass before the 12th
        // runs the network analysis and resets count to 0. With debug on, stats for all streams
        // are analysed as well.
        try {
            if (mRtcStats == null) return;
            if (mCamProducer == null || mMicProducer == null || mVideoConsumer == null) return;
            if (count <= 10) {
                mRtcStats.analysisAudioLevel(mMicProducer.getStats());
                count++;
                return;
            }
            String mCamProducerStats = mCamProducer.getStats();
            String mVideoConsumerStats = mVideoConsumer.getStats();
            if (isDebug) {
                String mMicProducerStats = mMicProducer != null ? mMicProducer.getStats() : "";
                String mAudioConsumerStats = mAudioConsumer != null ? mAudioConsumer.getStats() : "";
                String mShareProducerStats = mShareProducer != null ? mShareProducer.getStats() : "";
                if (mRtcStats != null)
                    mRtcStats.analysis(mCamProducerStats, mMicProducerStats, mVideoConsumerStats, mAudioConsumerStats, mShareProducerStats, "", "");
            }
            if (mRtcStats == null) return;
            count = 0;
            mRtcStats.analysisNetWorkStats(mCamProducerStats, mVideoConsumerStats, isDebug);
            checkAbnormalData();
        } catch (MediasoupException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查上行/下行码率都为零
     */
    private void checkAbnormalData() {
        // Reacts only at exact counts, so each step fires once as the count passes that value. At
        // 10 zero-bitrate samples it restarts ICE on that direction, and at 20 it forces a full
        // socket reconnect. Counts in between do nothing.
        if (mSignalSocket == null) return;
        if (!mSignalSocket.isConnect()) return;
        if (mRtcStats.getSendAbnormalDataCount() == 10) {
            FileLog.action(TAG, "上行分辨率码率都为零超过10次");
            onSendReconnect();
            mRtcStats.setOpenNetworkQuality(true);
        } else if (mRtcStats.getSendAbnormalDataCount() == 20) {
            FileLog.action(TAG, "上行分辨率码率都为零超过20次");
            mSignalSocket.forceReconnection();
            mRtcStats.setOpenNetworkQuality(true);
        }
        if (mRtcStats.getRecvAbnormalDataCount() == 10) {
            FileLog.action(TAG, "下行分辨率码率都为零超过10次");
            onRecvReconnect();
            mRtcStats.setOpenNetworkQuality(true);
        } else if (mRtcStats.getRecvAbnormalDataCount() == 20) {
            FileLog.action(TAG, "下行分辨率码率都为零超过20次");
            mSignalSocket.forceReconnection();
            mRtcStats.setOpenNetworkQuality(true);
        }
    }

    /**
     * 出错时标记网络质量并强制重连
     */
    private void appError() {
        // Shared failure path for the join handshake: it raises the network-quality flag and asks
        // the socket client to reconnect, which leads to a new onJoinRoom.
        if (mRtcStats != null) mRtcStats.setOpenNetworkQuality(true);
        if (mSignalSocket != null) mSignalSocket.forceReconnection();
    }

    @Override
    public void onTestBeauty() {
        // Shows the local camera without joining a room and does nothing without a local renderer.
        // The track it creates is the one openCamera would create, so openCamera skips a new one
        // while it exists.
        if (mLocalRender == null) return;
        if (mLocalVideoTrack == null) {
            if (mHardwareDeviceListener == null) {
                mHardwareDeviceListener = new HardwareDeviceListener() {
                    @Override
                    public void onCameraOpening() {
                        isOpenCamera.set(true);
                    }

                    @Override
                    public void onCameraClosed() {
                        if (isOpenCamera != null) isOpenCamera.set(false);
                    }

                    @Override
                    public void onSupportedSizes(List<Size> sizes) {

                    }
                };
            }
            mLocalVideoTrack = PeerConnectionUtils.createVideoTrack(mContext, "cam", mHardwareDeviceListener);
            mLocalVideoTrack.setEnabled(true);
        }
        mLocalVideoTrack.addSink(mLocalRender);
    }

    //socket监听
    private ISocketCallback mISocketCallback = new ISocketCallback() {

        @Override
        public void onConnect() {
        }

        @Override
        public void onDisconnect() {

        }

        // Callbacks that do work post to mHandler, so they run on the main looper one after
        // another. Most of them return early once close has cleared the callback or stats.
        @Override
        public void onReconnect() {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onReconnect();
                if (mRtcStats != null) mRtcStats.setOpenNetworkQuality(true);
            });
        }

        @Override
        public void onPong() {
            // Pongs act as the stats timer; see onGetStats for the sampling pattern.
            mHandler.post(() -> {
                onGetStats();
            });
        }

        @Override
        public void onJoinRoom(LayoutEntity data) {
            // A fresh join runs the full mediasoup setup, while a reconnect only restarts ICE on
            // the existing transports. Both are skipped if the socket is gone or disconnected, and
            // the app is told about the join afterwards.
            mHandler.post(() -> {
                if (mSignalSocket == null) return;
                if (!mSignalSocket.isConnect()) return;
                if (!data.isReconnect()) {
                    onStartMediasoup();
                } else {
                    onRestartICE();
                }
                if (mRTCCallBack == null) return;
                mRTCCallBack.onJoinRoom(data);
            });
        }

        @Override
        public void onLocations(OnLocationEntity onLocationEntity) {
            // The app gets the layout first. Then the loop looks for this client's own camera
            // tile, not its screen share. Its width is a fraction of 1280; for example, W 0.5
            // gives 640, and 640*9/16f gives 360. A zero-size tile or an unchanged width returns
            // from the whole Runnable. A new target is applied at once only when every active
            // transport has recovered; otherwise it is stored for the next outputResolution call.
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onLocation(onLocationEntity);
                for (UserHub userHubBean : onLocationEntity.getData()) {
                    if (!userHubBean.isSelf()) continue;
                    if (userHubBean.isScreenShare()) continue;
                    Location location = userHubBean.getLocation();
                    if (location.getW() == 0 && location.getH() == 0) return;
                    if (scaleWidth == (int) (location.getW() * 1280)) {
                        return;
                    }
                    scaleWidth = (int) (location.getW() * 1280);
                    scaleHeight = (int) (scaleWidth * 9 / 16f);
                    if ((isSendResumeConnect && isRecvResumeConnect && enableShareScreen && isShareResumeConnect)
                            || (isSendResumeConnect && isRecvResumeConnect && !enableShareScreen)) {
                        outputResolution();
                    }
                    break;
                }
            });
        }

        @Override
        public void onChangeVoiceEnable(ChangeVoiceEntity data) {
            mHandler.post(() -> {
                // The server's confirmation of a mic change. The tip text depends on whether this
                // client made the change itself or the host made it.
                enableAudio = data.isEnable();
                mLocalAudioTrack.setEnabled(enableAudio);
                String mLocalRxStatsText;
                if (enableAudio) {
                    mLocalRxStatsText = data.isSelf() ? "麦克风已开启" : "您的麦克风已被主播打开";
                } else {
                    mLocalRxStatsText = data.isSelf() ? "麦克风已关闭" : "您的麦克风已被主播关闭";
                }
                if (mRTCCallBack == null) return;
                mRTCCallBack.onEnableAudio(enableAudio);
                mRTCCallBack.onMessageTip(mLocalRxStatsText);
            });
        }

        @Override
        public void onChangeVideoEnable(ChangeVideoEntity data) {
            // Same as the audio case, but for the camera track.
            mHandler.post(() -> {
                //是否允许开启/关闭
                enableVideo = data.isEnable();
                mLocalVideoTrack.setEnabled(enableVideo);
                String mLocalRxStatsText;
                if (enableVideo) {
                    mLocalRxStatsText = data.isSelf() ? "摄像机已开启" : "您的摄像头已被主播打开";
                } else {
                    mLocalRxStatsText = data.isSelf() ? "摄像机已关闭" : "您的摄像头已被主播关闭";
                }
                if (mRTCCallBack == null) return;
                mRTCCallBack.onEnableVideo(enableVideo);
                mRTCCallBack.onMessageTip(mLocalRxStatsText);
            });
        }

        @Override
        public void onLogout(String data) {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onLogout(data);
            });
        }

        @Override
        public void onChangeLayout(int data) {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onChangeLayout(data);
                mRTCCallBack.onMessageTip("布局切换成功");
            });
        }

        @Override
        public void onStartLive() {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onStartLive();
            });
        }

        @Override
        public void onStopLive() {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onStopLive();
            });
        }

        @Override
        public void onProducerScoreChange(int score) {
            mHandler.post(() -> {
                if (mRtcStats == null) return;
                mRtcStats.setProducerScore(score);
            });
        }

        @Override
        public void onConsumerScoreChange(int score) {
            mHandler.post(() -> {
                if (mRtcStats == null) return;
                mRtcStats.setConsumerScore(score);
            });
        }

        @Override
        public void onRecvProducerCreated() {
            // The server announced a remote producer. Consuming needs the receive transport, so
            // this runs after the join handshake.
            mHandler.post(() -> {
                recvProducerCreated();
            });
        }

        @Override
        public void onStopShareScren() {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onStopShareScreen();
            });
        }

        @Override
        public void onShareScreen() {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onShareScreen();
            });
        }

        @Override
        public void onMessageTip(String msg) {
            mHandler.post(() -> {
                if (mRTCCallBack == null) return;
                mRTCCallBack.onMessageTip(msg);
            });
        }
    };

    private void recvProducerCreated() {
        try {
            // Sends this Device's RTP capabilities so the server can return consumer parameters it
            // supports. A null reply goes through appError, while exceptions are only logged.
            VenueEvent.CreateConsumerEvent consumerEvent = mSignalSocket.onRecvProducerCreated(mDevice.getRtpCapabilities());
            if(consumerEvent == null){
                appError();
                return;
            }
            onCreateConsumerEvent(consumerEvent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
