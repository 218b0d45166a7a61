/*
 * Runs one Android media-room session by tying together socket signalling (ISocket, ISocketModel),
 * local capture (ICamera), mediasoup transports (IMediasoup) and link statistics (RTCStats), and
 * reports events to the app's RTCCallBack. The constructor writes capture defaults into
 * PeerConnectionUtils and builds the collaborators. connect() registers the listeners and then
 * joins the room. A first onJoinRoom builds the receive and send transports, consumes video and
 * produces camera and mic; a later audio-producer signal adds audio consumption. A reconnect join
 * restarts ICE instead. Failures end in appError or an ICE restart, and release() closes and drops
 * everything.
 */
package com.velrevex.sdk.webrtc.v2;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.velrevex.sdk.bean.ChangeVideoEntity;
import com.velrevex.sdk.bean.ChangeVoiceEntity;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Resolution;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.event.VenueEvent;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.PeerConnectionUtils;
import com.velrevex.sdk.webrtc.QualityAnalysis;
import com.velrevex.sdk.webrtc.RTCCallBack;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Most public commands that need signalling first check mISocket.isConnect(); when it is false
 * they only log and return, and nothing is sent or queued.
 */
class RTCClient {
  private static final String TAG = "RTCClient";

  /**
   * Held weakly so the client does not keep the activity alive; get() is only used in the
   * constructor, where the caller's argument still holds the activity.
   */
  private WeakReference<ComponentActivity> mActivity;
  private ISocket mISocket;
  private ISocketModel mISocketModel;
  private SocketListener mSocketListener;
  private SocketErrorListener mSocketErrorListener;
  private SocketConnectListener mSocketConnectListener;
  private ICamera mICamera;
  private IMediasoup mIMediasoup;
  /**
   * Bound to the activity's main looper; socket and transport callbacks post here so RTCCallBack
   * runs on the main thread and the reconnect runnables run one after another.
   */
  private Handler mHandler;
  private Resolution mResolution;
  private RTCCallBack mRTCCallBack;
  private RoomInfo roomInfo;
  private RTCStats mRTCStats;
  private int scaleWidth = 0, scaleHeight = 0;
  /**
   * Starts true, so the first preferred face is "front"; setPreferCameraFace keeps it in step with
   * later camera switches.
   */
  private boolean isFront = true;
  private QualityAnalysisListener mQualityAnalysisListener;

  /**
   * PeerConnectionUtils is called through static methods, so these capture settings are not stored
   * on this instance; the defaults are 25 fps and 1280x720 until setLocalFps or setResolution
   * replace them.
   */
  public RTCClient(ComponentActivity activity, RoomInfo roomInfo) {
    this.roomInfo = roomInfo;
    mActivity = new WeakReference<>(activity);
    mHandler = new Handler(activity.getMainLooper());
    mResolution = new Resolution(1280, 720);
    PeerConnectionUtils.setBeauty(roomInfo.isAutoBeauty());
    PeerConnectionUtils.setMirror(roomInfo.isAutoMirror());
    PeerConnectionUtils.setPreferCameraFace(isFront ? "front" : "Rear");
    PeerConnectionUtils.setFps(25);
    PeerConnectionUtils.setResolution(mResolution);// 默认分辨率
    // Both the socket and the signalling model get the activity lifecycle, so they can react to it
    // as well as to close().
    mISocket = ISocket.create(mActivity.get().getLifecycle(), roomInfo);
    mISocketModel = ISocketModel.create(mActivity.get().getLifecycle(), roomInfo);
    mICamera = ICamera.create(mActivity.get());
    mIMediasoup = IMediasoup.create(mActivity.get(), roomInfo);
    mRTCStats = new RTCStats();
  }

  /**
   * All listeners are registered before connectToRoom, so the first events after connecting, such
   * as onJoinRoom, already find a handler.
   */
  public void connect() {
    // 设置报错接口
    mSocketErrorListener = new SocketErrorListener();
    mISocketModel.setSocketErrorListener(mSocketErrorListener);

    // 回调参会者
    mSocketListener = new SocketListener();
    mISocketModel.setSocketListener(mSocketListener);

    // 重连
    mSocketConnectListener = new SocketConnectListener();
    mISocket.setSocketConnectListener(mSocketConnectListener);

    // 网络状态
    mQualityAnalysisListener = new QualityAnalysisListener();
    mRTCStats.setQualityAnalysisLinster(mQualityAnalysisListener);

    // 一切准备完毕，连接socket
    mISocketModel.connectToRoom(mISocket);
  }

  /**
   * Must be the last call: it closes socket, model, mediasoup and camera, then nulls them, and the
   * public methods dereference these fields without null checks. The reconnect helpers test
   * mISocket == null for this reason.
   */
  public void release() {
    mISocket.close();
    mISocketModel.close();
    mIMediasoup.close();
    mICamera.close();
    mISocket = null;
    mISocketModel = null;
    mSocketErrorListener = null;
    mSocketListener = null;
    mICamera = null;
    mIMediasoup = null;
    // Drops every runnable this client still has queued, such as pending reconnect or callback
    // posts, so none runs against the nulled collaborators.
    mHandler.removeCallbacksAndMessages(null);
    mActivity.clear();
  }

  // 设置本地渲染
  public void setLocalVideoRender(SurfaceViewRenderer videoRender){
    mIMediasoup.setLocalVideoRender(videoRender);
  }

  // 设置远程渲染
  public void setRemoteVideoRender(SurfaceViewRenderer videoRender){
    // The renderer is initialised with the shared EGL context; only the first-frame event is
    // passed on to the app, and resolution changes are ignored.
    mIMediasoup.setRemoteVideoRender(videoRender);
    videoRender.init(PeerConnectionUtils.getEglContext(), new RendererCommon.RendererEvents() {
      @Override
      public void onFirstFrameRendered() {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onFirstFrameRendered();
      }

      @Override
      public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

      }
    });

  }

  // 检查是否能够发布共享屏幕
  public void onCheckShareScreen() {
    // A false answer from the model produces no callback; on true the app is told via
    // onShareScreen and is expected to call one of the onShareScreen overloads below.
    if (mISocketModel.onCheckShareScreen()) {
      if (mRTCCallBack != null) {
        mRTCCallBack.onShareScreen();
      }
    }
  }

  /**
   * Takes the screen-capture permission result as an Intent; the overload below takes a ready
   * MediaProjection, and both then run startShareScreen.
   */
  public void onShareScreen(Intent mResultData) {
    mICamera.openShareScreen(mResultData);
    startShareScreen();
  }

  public void onShareScreen(MediaProjection mMediaProjection) {
    mICamera.openShareScreen(mMediaProjection);
    startShareScreen();
  }

  public void disableShare() {
    // The share flag is cleared first; the share transport's failed/disconnected handlers and
    // shareReconnect check isEnableShareScreen, so they stop reacting once it is false.
    mIMediasoup.setEnableShareScreen(false);
    mISocketModel.onStopShareScren();
    mICamera.releaseShare();
    PeerConnectionUtils.releaseShare();
    if (mRTCCallBack == null) return;
    mRTCCallBack.onStopShareScreen();
  }

  public void setRTCCallBack(RTCCallBack RTCCallBack) {
    mRTCCallBack = RTCCallBack;
  }

  public void enableVideo(String peerId, boolean enable) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.enableVideo(peerId, enable);
  }

  public void enableAudio(String peerId, boolean enable) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.enableAudio(peerId, enable);
  }

  /**
   * Applies locally through IMediasoup only, with no socket check and no signalling.
   */
  public void enableMute(boolean enable) {
    mIMediasoup.setEnableMute(enable);
  }

  public void switchCamera() {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    // On success the new face is stored via setPreferCameraFace, so a later camera reopen (for
    // example in onResume) uses the camera now in use; a switch error is only logged.
    PeerConnectionUtils.switchCam(new CameraVideoCapturer.CameraSwitchHandler() {

      @Override
      public void onCameraSwitchDone(boolean isFrontCamera) {
        setPreferCameraFace(isFrontCamera);
        FileLog.action(TAG, String.format(Locale.getDefault(), "当前摄像头为：%s", isFrontCamera ? "前置摄像头" : "后置摄像头"));
      }

      @Override
      public void onCameraSwitchError(String errorDescription) {
        FileLog.action(TAG, "onCameraSwitchError->" + errorDescription);
      }
    });
  }

  public void onSwitchMain(String peerId) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.onSwitchMain(peerId);
    // The success tip is posted right after the request is handed to the model, without waiting
    // for a server reply.
    mHandler.post(() -> {
      if (mRTCCallBack == null) return;
      mRTCCallBack.onMessageTip("切换成功");
    });
  }

  public void onResume() {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    // If the camera was closed while the app was paused, the old capturer is released, a new one
    // opened, and its track swapped into the existing producer; a RuntimeException from the swap
    // falls back to appError.
    if (!mICamera.isOpenCamera()) {
      FileLog.action(TAG, "相机已关闭");
      PeerConnectionUtils.releaseCamera();
      mICamera.openCamera();
      try {
        mIMediasoup.replaceVideoTrack(mICamera.getVideoTrack());
      } catch (RuntimeException e) {
        e.printStackTrace();
        appError();
      }
    }
  }

  public void setResolution(Resolution resolution) {
    // A null resolution falls back to the same 1280x720 default the constructor uses.
    if(resolution == null){
      resolution = new Resolution(1280, 720);
    }
    mResolution = resolution;
    PeerConnectionUtils.setResolution(resolution);
  }

  public void setLocalFps(int localFps) {
    PeerConnectionUtils.setFps(localFps);
  }

  /**
   * Stores the face and passes it on as "front" or "Rear"; this does not switch a running camera,
   * it only sets the preference for the next open.
   */
  public void setPreferCameraFace(boolean isFront) {
    this.isFront = isFront;
    PeerConnectionUtils.setPreferCameraFace(isFront ? "front" : "Rear");
  }

  public void setMirror(boolean mirror) {
    PeerConnectionUtils.setMirror(mirror);
  }

  public void setBeauty(boolean beauty) {
    PeerConnectionUtils.setBeauty(beauty);
  }

  public void changeLayout(LayoutInfo layoutInfo) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.changeLayout(layoutInfo);
  }

  public void kickUser(String peerId) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.kickUser(peerId);
    // Unlike onSwitchMain, this tip is delivered on the caller's thread rather than through
    // mHandler.
    if (mRTCCallBack == null) return;
    mRTCCallBack.onMessageTip("踢出成功");
  }

  public void roomShutdown() {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.roomShutdown();
    if (mRTCCallBack == null) return;
    mRTCCallBack.onMessageTip("关闭成功");
  }

  public void startLive() {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.startLive();

  }

  public void stopLive() {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.stopLive();
  }

  public void changeAllVoiceEnable(boolean isEnable) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.changeAllVoiceEnable(isEnable);
  }

  public void changeAllVideoEnable(boolean isEnable) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return;
    }
    mISocketModel.changeAllVideoEnable(isEnable);
  }

  public void setShowLog(boolean isShowLog) {
    mRTCStats.setShowLog(isShowLog);
  }

  public String changeUserName(String userId, String userName) {
    if (!mISocket.isConnect()) {
      FileLog.action(TAG, "socket is not connected");
      return "";
    }
    // Returns whatever the model returns; when disconnected the caller gets an empty string
    // instead.
    return mISocketModel.changeUserName(userId,userName);
  }


  // webrtc
  private void startMediasoup(LayoutEntity layoutEntity) throws Exception {
    // 根据服务器返回的router_rtp_capabilities，初始化sub设备
    mIMediasoup.onLoad(layoutEntity.getRouterRtpCapabilities());// 创建 Device


    // 收 创建recvTransport
    JSONObject recvTransportInfo = new JSONObject(layoutEntity.getRecvTransportInfo());
    // startMediasoup runs in order: load the device from the router capabilities, create the
    // receive transport, consume video, create the send transport, then produce camera and mic.
    // Here "id" is read with getString and throws JSONException if absent, while the other fields
    // use optString and become "" when missing.
    String recvTransportInfoId = recvTransportInfo.getString("id");
    String recvTransportInfoIceParameters = recvTransportInfo.optString("iceParameters");
    String recvTransportInfoIceCandidates = recvTransportInfo.optString("iceCandidates");
    String recvTransportInfoDtlsParameters = recvTransportInfo.optString("dtlsParameters");


    // 创建本地的 sub transport
    VenueEvent.CreateRecvTransportEvent createRecvTransportEvent = new VenueEvent.CreateRecvTransportEvent(recvTransportInfoId//transportId
            , recvTransportInfoIceParameters
            , recvTransportInfoIceCandidates,
            recvTransportInfoDtlsParameters
    );

    // onConnect hands the local DTLS parameters to the server; completed clears the
    // network-quality flag only while mediasoup reports connected; failed schedules a receive ICE
    // restart and sets the flag; disconnected only sets the flag.
    mIMediasoup.createRecvTransport(createRecvTransportEvent, new IRecvTransportListener() {
      @Override
      public void onConnect(String dtlsParameters) {
        try {
          mISocketModel.onWebrtcSendConnect(dtlsParameters);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void completed() {
        if (!mIMediasoup.isConnect()) return;
        mRTCStats.setOpenNetworkQuality(false);
      }

      @Override
      public void failed() {
        recvReconnect();
        if (mRTCStats == null) return;
        mRTCStats.setOpenNetworkQuality(true);
      }

      @Override
      public void disconnected() {
        if (mRTCStats == null) return;
        mRTCStats.setOpenNetworkQuality(true);
      }
    });

    // 收 创建Consume
    VenueEvent.CreateConsumerEvent createConsumerEvent = mISocketModel.onWebrtcRecvVideo(mIMediasoup.getRtpCapabilities());
    // A null event means the consume request produced nothing; appError forces reconnection and
    // the send side is never built in this pass.
    if (createConsumerEvent == null) {
      appError();
      return;
    }
    mIMediasoup.consumeVideo(createConsumerEvent);// 创建视频track


    // 发 创建sendTransportInfo(后端), 创建本地的 pub transport
    JSONObject sendTransportInfo = new JSONObject(layoutEntity.getSendTransportInfo());
    // Unlike the receive side, a missing send transport id does not throw; it becomes "".
    String sendTransportInfoId = sendTransportInfo.optString("id");
    String sendTransportInfoIceParameters = sendTransportInfo.optString("iceParameters");
    String sendTransportInfoIceCandidates = sendTransportInfo.optString("iceCandidates");
    String sendTransportInfoDtlsParameters = sendTransportInfo.optString("dtlsParameters");


    // 本地的 pub transport
    VenueEvent.CreateSendTransportEvent createSendTransportEvent = new VenueEvent.CreateSendTransportEvent(sendTransportInfoId
            , sendTransportInfoIceParameters
            , sendTransportInfoIceCandidates,
            sendTransportInfoDtlsParameters);


    // onProduce passes the produce request to the server through the model and returns its answer
    // to the transport; the other handlers mirror the receive transport but restart ICE on the
    // send side.
    mIMediasoup.createSendTransport(createSendTransportEvent, new ISendTransportListener() {

      @Override
      public String onProduce(String kind, String rtpParameters, String appData) {
        return mISocketModel.onSendTransportProduce(kind, rtpParameters, appData);
      }

      @Override
      public void onConnect(String dtlsParameters) {
        try {
          mISocketModel.onSendTransportConnect(dtlsParameters);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void failed() {
        sendReconnect();
        if (mRTCStats == null) return;
        mRTCStats.setOpenNetworkQuality(true);
      }

      @Override
      public void completed() {
        if (!mIMediasoup.isConnect()) return;
        mRTCStats.setOpenNetworkQuality(false);
      }

      @Override
      public void disconnected() {
        if (mRTCStats == null) return;
        mRTCStats.setOpenNetworkQuality(true);

      }
    });

    // Capture starts only after both transports exist, so produce can attach the audio and video
    // tracks straight away.
    mICamera.openCamera();
    mICamera.openMic();
    mIMediasoup.produce(mICamera.getAudioTrack(), mICamera.getVideoTrack());

    // A false result from onStartRTP is handled like any other setup failure, through appError.
    if (!mISocketModel.onStartRTP()) {
      appError();
    }
  }

  /**
   * Runs when the server signals a new producer; audio is consumed here, while video was already
   * consumed during startMediasoup. A null event goes to appError.
   */
  private void recvProducerCreated() throws Exception {
    // 接收音频
    VenueEvent.CreateConsumerEvent createConsumerAudioEvent = mISocketModel.onWebrtcRecvAudio(mIMediasoup.getRtpCapabilities());
    if (createConsumerAudioEvent == null) {
      appError();
      return;
    }
    mIMediasoup.consumeAudio(createConsumerAudioEvent);

    outputResolution();
  }

  private void outputResolution() {
  }

  /**
   * Used for a reconnect join; each helper posts its own runnable, so the send, receive and share
   * ICE restarts run in that order on the main thread.
   */
  private void onRestartICE() {
    if (mISocket == null) return;
    sendReconnect();
    recvReconnect();
    shareReconnect();
  }

  private void shareReconnect() {
    if (mISocket == null) return;
    mHandler.post(() -> {
      try {
        // Skips both when signalling is down and when no share is active, so a stopped share is
        // never restarted.
        if (!mISocket.isConnect() || !mIMediasoup.isEnableShareScreen()) return;
        // The resume flag is cleared before the server is asked for new ICE parameters.
        mIMediasoup.setShareResumeConnect(false);
        VenueEvent.SendShareRestartICEEvent event = mISocketModel.recvShareForceReconnection();
        // With no ICE parameters from the server, the whole session falls back to a forced
        // reconnection instead of an ICE restart.
        if (event == null) {
          mISocketModel.forceReconnection();
          return;
        }
        mIMediasoup.shareRestartIce(event.getIceParameters());
      } catch (Exception e) {
        e.printStackTrace();
        FileLog.action(TAG, e.getLocalizedMessage());
        if (mRTCCallBack == null) return;
        // Any exception during the restart ends the session for the app via onLogout rather than
        // retrying.
        mRTCCallBack.onLogout("房间连接失败");
      }

    });

  }

  private void recvReconnect() {
    if (mISocket == null) return;
    mHandler.post(() -> {
      try {

        // Same sequence as shareReconnect but for the receive transport, and without the share
        // check.
        if (!mISocket.isConnect()) return;
        mIMediasoup.setRecvResumeConnect(false);
        VenueEvent.RecvRestartICEEvent event = mISocketModel.recvForceReconnection();
        if (event == null) {
          mISocketModel.forceReconnection();
          return;
        }
        mIMediasoup.recvRestartICE(event.getIceParameters());
      } catch (Exception e) {
        e.printStackTrace();
        FileLog.action(TAG, e.getLocalizedMessage());
        if (mRTCCallBack == null) return;
        mRTCCallBack.onLogout("房间连接失败");
      }

    });

  }

  private void sendReconnect() {
    if (mISocket == null) return;
    mHandler.post(() -> {
      try {

        // Same sequence for the send transport; it is also triggered by RTCStats through
        // onSendReconnect.
        if (!mISocket.isConnect()) return;
        mIMediasoup.setSendResumeConnect(false);
        VenueEvent.SendRestartICEEvent event = mISocketModel.sendForceReconnection();
        if (event == null) {
          mISocketModel.forceReconnection();
          return;
        }
        mIMediasoup.sendRestartICE(event.getIceParameters());
      } catch (Exception e) {
        e.printStackTrace();
        FileLog.action(TAG, e.getLocalizedMessage());
        if (mRTCCallBack == null) return;
        mRTCCallBack.onLogout("房间连接失败");
      }

    });

  }

  private void startShareScreen() {
    // Returns silently when signalling is down, leaving the already opened share capture in place.
    if (!mISocket.isConnect()) return;
    try {

      // 调用后端获取ShareCreateSendTransportEvent
      VenueEvent.ShareCreateSendTransportEvent createSendTransportEvent = mISocketModel.onShareSendStartMidiaSoup();
      // 根据服务端的结果，创建本地 transport
      mIMediasoup.createShareSendTransport(createSendTransportEvent, new ISendTransportListener() {

        @Override
        public String onProduce(String kind, String rtpParameters, String appData) {
          return mISocketModel.onShareSendTransportProduce(kind, rtpParameters, appData);
        }

        @Override
        public void onConnect(String dtlsParameters) {
          try {
            mISocketModel.onShareSendTransportConnect(dtlsParameters);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void completed() {
          if (!mIMediasoup.isConnect()) return;
          mRTCStats.setOpenNetworkQuality(false);
        }

        @Override
        public void failed() {
          // Network trouble is flagged only while sharing is still enabled, so a share that failed
          // after disableShare raises no warning.
          shareReconnect();
          if (mRTCStats == null) return;
          if (mIMediasoup.isEnableShareScreen()) {
            mRTCStats.setOpenNetworkQuality(true);
          }
        }

        @Override
        public void disconnected() {
          if (mRTCStats == null) return;
          if (mIMediasoup.isEnableShareScreen()) {
            mRTCStats.setOpenNetworkQuality(true);
          }
        }
      });
      // 创建产者视频track
      mIMediasoup.shareProducer(mICamera.getShareVideoTrack());
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while setting up the share transport or producer goes to appError, the same
      // recovery the main transports use.
      appError();
    }
  }

  /**
   * Shared recovery path: the network-quality flag is set first, then the model forces a full
   * reconnection.
   */
  private void appError() {
    mRTCStats.setOpenNetworkQuality(true);
    mISocketModel.forceReconnection();
  }


  // 网络状态回调
  class QualityAnalysisListener implements IQualityAnalysisListener {

    /**
     * Statistics from RTCStats are reposted to the main thread; the null check on mRTCCallBack
     * runs before posting, not inside the runnable.
     */
    @Override
    public void onStats(QualityAnalysis qualityAnalysis) {
      if (mRTCCallBack == null) return;
      mHandler.post(() -> mRTCCallBack.onStats(qualityAnalysis));
    }

    @Override
    public void onNetWorkStats(NetWorkStats qualityAnalysis, boolean isNetworkProblem) {
      if (mRTCCallBack == null) return;
      mHandler.post(() -> mRTCCallBack.onNetWorkStats(qualityAnalysis, isNetworkProblem));
    }

    @Override
    public void onAudioLevel(double audioLevel) {
      if (mRTCCallBack == null) return;
      mHandler.post(() -> mRTCCallBack.onAudioLevel(audioLevel));
    }

    /**
     * Lets RTCStats ask for a send or receive ICE restart; forceReconnection below goes straight
     * to the socket, unlike appError, which goes through the model.
     */
    @Override
    public void onSendReconnect() {
      sendReconnect();
    }

    @Override
    public void forceReconnection() {
      mISocket.forceReconnection();
    }

    @Override
    public void onRecvReconnect() {
      recvReconnect();
    }
  }

  class SocketConnectListener implements ISocketConnectListener {

    @Override
    public void reconnect() {
      // Tells the app a reconnect started and sets the network-quality flag, both on the main
      // thread.
      mHandler.post(() -> {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onReconnect();
        if (mRTCStats == null) return;
        mRTCStats.setOpenNetworkQuality(true);
      });


    }

    @Override
    public void forceExit() {
      if (mRTCCallBack == null) return;
      mRTCCallBack.onLogout("服务器连接超时，即将退出房间");
    }

    @Override
    public void pong() {
      // Each heartbeat reply samples the current audio and video producers and consumers; any
      // exception is printed and dropped so the heartbeat path never throws.
      try {
        mRTCStats.pong(mIMediasoup.getAudioProducer(), mIMediasoup.getVideoProducer(), mIMediasoup.getAudioConsumer(), mIMediasoup.getVideoConsumer());
      } catch (Exception e) {
        e.printStackTrace();

      }
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void connect() {

    }
  }

  // 网络请求报错
  class SocketErrorListener implements ISocketErrorListener {

    /**
     * Error text from signalling requests is shown as a plain tip, delivered on the calling
     * thread.
     */
    @Override
    public void onError(String msg) {
      if (mRTCCallBack == null) return;
      mRTCCallBack.onMessageTip(msg);
    }
  }


  // 房间信令
  class SocketListener implements ISocketListener {
    /**
     * Audio consumption runs on the main thread, and any failure goes to appError.
     */
    @Override
    public void onRecvProducerCreated() {
      mHandler.post(() -> {
        try {
          recvProducerCreated();
        } catch (Exception e) {
          e.printStackTrace();
          appError();
        }
      });
    }

    @Override
    public void onLogout(String msg) {
      // Socket and model are closed at once on the signalling thread; only the app notification is
      // deferred to the main thread.
      mISocket.close();
      mISocketModel.close();
      mHandler.post(() -> {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onLogout(msg);
      });
    }

    @Override
    public void onMessageTip(String message) {
      mHandler.post(() -> {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onMessageTip(message);
      });

    }

    @Override
    public void onProducerScoreChange(int score) {
      mHandler.post(() -> {
        if (mRTCStats == null) return;
        mRTCStats.setProducerScore(score);
      });
    }

    @Override
    public void onConsumerScoreChange(int score) {
      mHandler.post(() -> {
        if (mRTCStats == null) return;
        mRTCStats.setConsumerScore(score);
      });
    }

    @Override
    public void onJoinRoom(LayoutEntity joinRoomResp) {
      Log.d(TAG, "onJoinRoom: " + joinRoomResp.toString());
      mHandler.post(() -> {
        try {
          // These checks run inside the posted runnable because the session may have logged out or
          // dropped between posting and running.
          if (mISocket.isLogout()) return;
          if (!mISocket.isConnect()) return;

          // First join (isReconnect false): the app gets the layout first, then startMediasoup
          // builds the media path. Reconnect (isReconnect true): ICE is restarted on the existing
          // transports, then the app gets the layout.
          if (mRTCCallBack != null && !joinRoomResp.isReconnect()) {// 布局信息
            mRTCCallBack.onJoinRoom(joinRoomResp);
          }

          if (!joinRoomResp.isReconnect()) {
            startMediasoup(joinRoomResp);
          } else {
            onRestartICE();
            if (mRTCCallBack == null) return;
            mRTCCallBack.onJoinRoom(joinRoomResp);// 布局信息
          }
        } catch (Exception e) {
          e.printStackTrace();
          appError();
        }
      });
    }

    @Override
    public void onLocations(OnLocationEntity onLocationEntity) {
      mHandler.post(() -> {
        if (mRTCCallBack != null) {
          mRTCCallBack.onLocation(onLocationEntity);
        }
      });
    }

    @Override
    public void onChangeVoiceEnable(ChangeVoiceEntity mChangeVoiceEntity) {
      mHandler.post(() -> {
        // The new state is applied to mediasoup and written back into roomInfo, which is then
        // pushed to the model. The tip is picked from enable and isSelf; for example enable false
        // and isSelf false selects "您的麦克风已被主播关闭".
        mIMediasoup.setEnableAudio(mChangeVoiceEntity.getData().isEnable());
        roomInfo.setAutoAudio(mChangeVoiceEntity.getData().isEnable());
        mISocketModel.setRoomInfo(roomInfo);
        String tip = mChangeVoiceEntity.getData().isEnable() ? (mChangeVoiceEntity.getData().isSelf() ? "麦克风已开启" : "您的麦克风已被主播打开") : mChangeVoiceEntity.getData().isSelf() ? "麦克风已关闭" : "您的麦克风已被主播关闭";
        if (mRTCCallBack == null) return;
        mRTCCallBack.onEnableAudio(mChangeVoiceEntity.getData().isEnable());
        mRTCCallBack.onMessageTip(tip);
      });
    }

    @Override
    public void onChangeVideoEnable(ChangeVideoEntity mChangeVideoEntity) {
      mHandler.post(() -> {
        // Same pattern as the voice handler for video; for example enable true and isSelf true
        // selects "摄像机已开启".
        mIMediasoup.setEnableVideo(mChangeVideoEntity.getData().isEnable());
        roomInfo.setAutoVideo(mChangeVideoEntity.getData().isEnable());
        mISocketModel.setRoomInfo(roomInfo);
        String tip = mChangeVideoEntity.getData().isEnable() ? (mChangeVideoEntity.getData().isSelf() ? "摄像机已开启" : "您的摄像头已被主播打开") : mChangeVideoEntity.getData().isSelf() ? "摄像机已关闭" : "您的摄像头已被主播关闭";
        if (mRTCCallBack == null) return;
        mRTCCallBack.onEnableVideo(mChangeVideoEntity.getData().isEnable());
        mRTCCallBack.onMessageTip(tip);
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
    public void onChangeLayout(int layout) {
      // The app gets the new layout value first, then a fixed success tip.
      mHandler.post(() -> {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onChangeLayout(layout);
        mRTCCallBack.onMessageTip("布局切换成功");
      });
    }

    @Override
    public void onNameChanged(String name) {
      mHandler.post(() -> {
        if (mRTCCallBack == null) return;
        mRTCCallBack.onNameChanged(name);
      });
    }

  }
}
