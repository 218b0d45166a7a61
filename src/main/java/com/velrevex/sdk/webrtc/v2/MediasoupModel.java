/*
 * Wraps a mediasoup Device and its transports for one room session: a send transport carries the
 * microphone and camera producers, a receive transport carries one audio and one video consumer,
 * and a second send transport carries a screen-share producer. Callers load the Device with the
 * server's RTP capabilities through onLoad, create each transport from a server event, and then
 * produce or consume on it. Transport callbacks forward signalling to the supplied listeners and
 * set per-transport connected flags, which isConnect combines. Enable flags and renderers may be
 * set before or after the producers and consumers exist, and they take effect whichever comes
 * second.
 */
package com.velrevex.sdk.webrtc.v2;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.event.VenueEvent;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.PeerConnectionUtils;

import java.util.ArrayList;

import org.mediasoup.droid.Consumer;
import org.mediasoup.droid.Device;
import org.mediasoup.droid.MediasoupException;
import org.mediasoup.droid.PeerConnection;
import org.mediasoup.droid.Producer;
import org.mediasoup.droid.RecvTransport;
import org.mediasoup.droid.SendTransport;
import org.mediasoup.droid.Transport;
import org.webrtc.AudioTrack;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

class MediasoupModel implements IMediasoup {
    private static final String TAG = "MediasoupModel";
    /**
     * Its role decides in produce() whether the camera and microphone start paused.
     */
    private RoomInfo mRoomInfo;
    /**
     * Every transport this model creates shares these options. Each create*Transport method
     * overwrites the RTC configuration before creating, so the configuration in effect is the one
     * from the latest call. The factory set in the constructor stays.
     */
    private PeerConnection.Options mOptions;
    private Device mDevice;
    private SendTransport mSendTransport;
    private RecvTransport mRecvTransport;
    private Producer mMicProducer;
    private Producer mCamProducer;
    private Consumer mAudioConsumer;
    private Consumer mVideoConsumer;
    private SurfaceViewRenderer mRemoteRender;
    private SurfaceViewRenderer mLocalRender;
    private SendTransport mSendShareTransport;
    private Producer mShareProducer;

    /**
     * These desired states are kept even while the matching producer or consumer is absent, so
     * that produce() and consumeAudio() can apply them on creation. When enableMute is true, the
     * remote audio consumer is resumed and plays.
     */
    private boolean enableAudio = true;
    private boolean enableVideo = true;
    private boolean enableMute = true;
    private boolean enableShareScreen = false;

    /**
     * Each transport has a connected flag. The 'completed' ICE state sets it true and 'failed'
     * sets it false; 'disconnected' leaves it unchanged. isConnect combines the flags, and the
     * setters let callers reset them.
     */
    private boolean isSendResumeConnect = false;

    private boolean isRecvResumeConnect = false;

    private boolean isShareResumeConnect = false;

    /**
     * Builds the options with the shared peer-connection factory and creates an unloaded Device;
     * no signalling happens until onLoad and the transport calls.
     */
    public MediasoupModel(ComponentActivity context,RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        mOptions = new PeerConnection.Options();
        mOptions.setFactory(PeerConnectionUtils.getPeerConnectionFactory(context));
        mDevice = new Device();
    }

    @Override
    public void close() {
        // Producers and consumers are closed before their transports, and the transports before
        // the Device, so each child is released while its parent still exists.
        if (mMicProducer != null) {
            mMicProducer.close();
            mMicProducer = null;
        }
        if (mCamProducer != null) {
            mCamProducer.close();
            mCamProducer = null;
        }
        if (mShareProducer != null) {
            mShareProducer.close();
            mShareProducer = null;
        }
        if (mAudioConsumer != null) {
            mAudioConsumer.close();
            mAudioConsumer = null;
        }
        // The remote renderer is detached from the track before the consumer closes, so no frames
        // reach it from a track being torn down. The renderer itself is released right after.
        if (mVideoConsumer != null) {
            ((VideoTrack)mVideoConsumer.getTrack()).removeSink(mRemoteRender);
            mVideoConsumer.close();
            mVideoConsumer = null;
        }
        if (mRemoteRender != null) {
            mRemoteRender.release();
            mRemoteRender = null;
        }
        if (mSendTransport != null) {
            // Each transport is closed and then disposed, and the field is cleared so the
            // restart-ICE methods and isSendTransportEmpty treat it as gone.
            mSendTransport.close();
            mSendTransport.dispose();
            mSendTransport = null;
        }
        if (mRecvTransport != null) {
            mRecvTransport.close();
            mRecvTransport.dispose();
            mRecvTransport = null;
        }
        if (mSendShareTransport != null) {
            mSendShareTransport.close();
            mSendShareTransport.dispose();
            mSendShareTransport = null;
        }
        if (mDevice != null) {
            mDevice.dispose();
            mDevice = null;
        }
        // The Device is nulled here and onLoad() would recreate it, but mOptions keeps the factory
        // disposed below, so a closed model is not loaded again: RTCClient.release() drops it.
        PeerConnectionUtils.dispose();
    }

    @Override
    public void setEnableAudio(boolean enableAudio) {
        // The flag is stored first so a later produce() honours it. If a producer already exists,
        // the flag takes effect at once through resume or pause.
        this.enableAudio = enableAudio;
        if (mMicProducer == null) {
            return;
        }
        if (enableAudio) {
            mMicProducer.resume();
        } else {
            mMicProducer.pause();
        }
    }

    @Override
    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
        if (mCamProducer == null) {
            return;
        }
        if (enableVideo) {
            mCamProducer.resume();
        } else {
            mCamProducer.pause();
        }
    }

    @Override
    public void setEnableMute(boolean enableMute) {
        // Unlike the two setters above, this one acts on the remote audio consumer: true resumes
        // playback and false pauses it.
        this.enableMute = enableMute;
        if (mAudioConsumer == null) {
            return;
        }
        if (enableMute) {
            mAudioConsumer.resume();
        } else {
            mAudioConsumer.pause();
        }
    }

    @Override
    public void replaceVideoTrack(VideoTrack t) {
        if (mCamProducer == null) {
            return;
        }
        // A failed replacement is rethrown unchecked, so callers get a RuntimeException wrapping
        // the MediasoupException.
        try {
            mCamProducer.replaceTrack(t);
        } catch (MediasoupException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isEnableShareScreen() {
        return enableShareScreen;
    }

    @Override
    public void setEnableShareScreen(boolean enableShareScreen) {
        this.enableShareScreen = enableShareScreen;
    }

    @Override
    public void setSendResumeConnect(boolean sendResumeConnect) {
        isSendResumeConnect = sendResumeConnect;
    }

    @Override
    public void setRecvResumeConnect(boolean recvResumeConnect) {
        isRecvResumeConnect = recvResumeConnect;
    }

    @Override
    public void setShareResumeConnect(boolean shareResumeConnect) {
        isShareResumeConnect = shareResumeConnect;
    }

    @Override
    public void sendRestartICE(String iceParameters) throws Exception {
        // The restart is skipped while the transport is absent, either not yet created or already
        // closed. Otherwise the server's new ICE parameters go straight to the transport; the
        // receive and share variants below follow the same rule.
        if (mSendTransport == null) {
            return;
        }
        mSendTransport.restartIce(iceParameters);
    }

    @Override
    public void recvRestartICE(String iceParameters) throws Exception {
        if (mRecvTransport == null) {
            return;
        }
        mRecvTransport.restartIce(iceParameters);
    }

    @Override
    public void shareRestartIce(String iceParameters) throws Exception {
        if (mSendShareTransport == null) {
            return;
        }
        mSendShareTransport.restartIce(iceParameters);
    }

    @Override
    public boolean isConnect() {
        // Connected means both the send and receive transports reached 'completed', and the share
        // transport too once sharing is on. For example, send and recv both true with sharing off
        // gives true. Turning sharing on while the share flag is still false gives false until the
        // share transport completes.
        boolean isConnect = false;
        if (isSendResumeConnect && isRecvResumeConnect && enableShareScreen && isShareResumeConnect) {
            isConnect = true;
        } else if (isSendResumeConnect && isRecvResumeConnect && !enableShareScreen) {
            isConnect = true;
        }
        return isConnect;
    }

    @Override
    public void onLoad(String rtpCapabilities) throws MediasoupException {
        // Recreates the Device if close() dropped it. Capabilities are loaded only once, because a
        // Device that is already loaded is left as it is.
        if (mDevice == null) {
            mDevice = new Device();
        }
        if (!mDevice.isLoaded()) {
            mDevice.load(rtpCapabilities);
        }
    }

    @Override
    public void createSendTransport(VenueEvent.CreateSendTransportEvent responseData, ISendTransportListener listener) throws MediasoupException {
       // With no listener, no transport is created and mSendTransport keeps its previous value.
       if (listener == null) {
           return;
       }
        // The ICE server list is empty because candidates come from the server's transport
        // parameters. Unified Plan SDP is used, and suspendBelowMinBitrate lets video be suspended
        // when bandwidth falls below the minimum.
        org.webrtc.PeerConnection.RTCConfiguration rtcConfig =
                new org.webrtc.PeerConnection.RTCConfiguration(new ArrayList<>());
        rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
        rtcConfig.suspendBelowMinBitrate = true;
        mOptions.setRTCConfig(rtcConfig);
        mSendTransport = mDevice.createSendTransport(new SendTransport.Listener() {
            @Override
            public String onProduce(
                    Transport transport, String kind, String rtpParameters, String appData) {
                // The string returned here goes back to mediasoup as the new producer's id, so the
                // listener must return it synchronously.
                return listener.onProduce(kind,rtpParameters,appData);
            }

            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                listener.onConnect(dtlsParameters);
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                FileLog.action(TAG,"Send onConnectionStateChange->"+connectionState+"----"+transport.getId());
                // The listener runs before the flag changes, so isConnect() called from inside
                // completed() or failed() still reports the old send state.
                if (TextUtils.equals("failed",connectionState)) {
                    FileLog.action(TAG,"上行连接失败");
                    listener.failed();
                    isSendResumeConnect = false;
                }
                if (TextUtils.equals("completed",connectionState)) {
                    FileLog.action(TAG,"上行恢复连接");
                    listener.completed();
                    isSendResumeConnect = true;
                }
                if (TextUtils.equals("disconnected",connectionState)) {
                    FileLog.action(TAG, "上行断开连接");
                    listener.disconnected();
                }
            }
        },responseData.getId(),responseData.getIceParameters(),responseData.getIceCandidates(),responseData.getDtlsParameters(), mOptions,null);
    }

    @Override
    public void produce(AudioTrack audioTrack, VideoTrack videoTrack) throws MediasoupException {
        // Requires createSendTransport to have run, because mSendTransport is used without a null
        // check. The mic producer gets Opus stereo, DTX and FEC codec options.
        mMicProducer =
                mSendTransport.produce(
                        producer -> FileLog.action(TAG,"micProducer onTransportClose(), " + producer.getKind()),
                        audioTrack,
                        null,
                        "{\"opusStereo\":true,\"opusDtx\":true,\"opusFec\":true}");

        mCamProducer = mSendTransport.produce(producer -> FileLog.action(TAG, "camProducer onTransportClose(), " + producer.getKind()), videoTrack, null, null);

        // Caps the camera producer at spatial layer 1.
        mCamProducer.setMaxSpatialLayer(1);
        // The stored enable flags are applied after creation. Then the Onlookers and Admin roles
        // pause both producers whatever the flags say.
        if (!enableAudio) {
            mMicProducer.pause();
        }
        if (!enableVideo) {
            mCamProducer.pause();
        }
        if (mRoomInfo.getRole() == Role.Onlookers || mRoomInfo.getRole() == Role.Admin) {
            mCamProducer.pause();
            mMicProducer.pause();
        }
        // With no local renderer yet, setLocalVideoRender attaches the camera track when it is
        // called later.
        if (mLocalRender == null) {
            return;
        }
        VideoTrack track = (VideoTrack)mCamProducer.getTrack();
        if (track != null) {
            track.addSink(mLocalRender);
        }
    }

    @Override
    public void createRecvTransport(VenueEvent.CreateRecvTransportEvent responseData,IRecvTransportListener listener) throws MediasoupException {
        if (listener == null) {
            return;
        }
        // Create mediasoup Recv Transport.
        org.webrtc.PeerConnection.RTCConfiguration rtcConfig =
                new org.webrtc.PeerConnection.RTCConfiguration(new ArrayList<>());
        // Same setup as the send transport but without suspendBelowMinBitrate.
        rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
        mOptions.setRTCConfig(rtcConfig);
        mRecvTransport = mDevice.createRecvTransport(new RecvTransport.Listener() {
            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                listener.onConnect(dtlsParameters);
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                FileLog.action(TAG,"Recv onConnectionStateChange->"+connectionState+"----"+transport.getId());
                // Here the flag is set before the listener runs, the reverse of the send
                // transport's order.
                if (TextUtils.equals("completed",connectionState)) {
                    FileLog.action(TAG, "下行恢复连接");
                    isRecvResumeConnect = true;
                    listener.completed();
                }
                if (TextUtils.equals("failed",connectionState)) {
                    FileLog.action(TAG, "下行连接失败");
                    isRecvResumeConnect = false;
                    listener.failed();
                }
                if (TextUtils.equals("disconnected",connectionState)) {
                    FileLog.action(TAG, "下行断开连接");
                    listener.disconnected();
                }
            }
        },
                responseData.getId(),
                responseData.getIceParameters(),
                responseData.getIceCandidates(),
                responseData.getDtlsParameters(),
                mOptions,null);
    }

    @Override
    public void consumeVideo(VenueEvent.CreateConsumerEvent videoEvent) throws MediasoupException {
        try {
            // Assumes createRecvTransport ran first. Any exception, including the declared
            // MediasoupException, is caught and printed. A failed consume therefore leaves
            // mVideoConsumer at its previous value, and nothing reaches the caller.
            mVideoConsumer =  mRecvTransport.consume(consumer ->FileLog.action(TAG, "videoConsumer onTransportClose(), " + consumer.getKind()), videoEvent.getVideoId(), videoEvent.getVideoProducerId(), videoEvent.getVideoKind(), videoEvent.getVideoRtpParameters());
            VideoTrack nonVideoTrack =(VideoTrack) mVideoConsumer.getTrack();
            if (nonVideoTrack == null) {
                return;
            }
            // mRemoteRender may still be null here; setRemoteVideoRender attaches the track once
            // the renderer arrives.
            nonVideoTrack.addSink(mRemoteRender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void consumeAudio(VenueEvent.CreateConsumerEvent audioEvent) throws MediasoupException {
        try {
            mAudioConsumer = mRecvTransport.consume(consumer -> FileLog.action(TAG,"audioConsumer onTransportClose(), " + consumer.getKind()), audioEvent.getAudioId(), audioEvent.getAudioProducerId(), audioEvent.getAudioKind(), audioEvent.getAudioRtpParameters());
            AudioTrack nonVideoTrack =(AudioTrack) mAudioConsumer.getTrack();
            if (nonVideoTrack != null) {
                // Each new audio consumer is set to half volume and enabled. The stored mute flag
                // then decides whether it starts resumed or paused.
                nonVideoTrack.setVolume(0.5);
                nonVideoTrack.setEnabled(true);
            }
            if (enableMute) {
                mAudioConsumer.resume();
            } else {
                mAudioConsumer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createShareSendTransport(VenueEvent.ShareCreateSendTransportEvent responseData, ISendTransportListener listener) throws MediasoupException {
        // A separate send transport for screen sharing, with the same RTC configuration as the
        // camera transport.
        org.webrtc.PeerConnection.RTCConfiguration rtcConfig =
                new org.webrtc.PeerConnection.RTCConfiguration(new ArrayList<>());
        rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN;
        rtcConfig.suspendBelowMinBitrate = true;
        mOptions.setRTCConfig(rtcConfig);
        mSendShareTransport = mDevice.createSendTransport(new SendTransport.Listener() {
            @Override
            public String onProduce(
                    Transport transport, String kind, String rtpParameters, String appData) {
                return listener.onProduce(kind,rtpParameters,appData);
            }

            @Override
            public void onConnect(Transport transport, String dtlsParameters) {
                listener.onConnect(dtlsParameters);
            }

            @Override
            public void onConnectionStateChange(Transport transport, String connectionState) {
                // Only the 'completed' state is logged here; failures and disconnects are only
                // forwarded and update the flag.
                if (TextUtils.equals("failed",connectionState)) {
                    listener.failed();
                    isShareResumeConnect = false;
                }
                if (TextUtils.equals("completed",connectionState)) {
                    FileLog.action(TAG,"桌面共享恢复连接");
                    listener.completed();
                    isShareResumeConnect = true;
                }
                if (TextUtils.equals("disconnected",connectionState)) {
                    listener.disconnected();
                }
            }
        },responseData.getId(),responseData.getIceParameters(),responseData.getIceCandidates(),responseData.getDtlsParameters(), mOptions,null);
    }

    @Override
    public void shareProducer(VideoTrack videoTrack) throws MediasoupException {
        mShareProducer = mSendShareTransport.produce(producer -> FileLog.action(TAG, "Share onTransportClose(), " + producer.getKind()), videoTrack, null, null);
        mShareProducer.setMaxSpatialLayer(1);
        // Once sharing is marked on, isConnect also requires isShareResumeConnect, which the share
        // transport sets on 'completed'.
        enableShareScreen = true;
    }

    @Override
    public boolean isSendTransportEmpty() {
        // True before createSendTransport runs and after close().
        return mSendTransport == null;
    }

    @Override
    public void updateOutputResolution(VideoTrack track, int width, int height) {
        // Requires the camera send transport to exist; the share transport's output size is not
        // touched here.
        mSendTransport.setOutputResolution(track,width,height);
    }

    @Override
    public Producer getAudioProducer() {
        return mMicProducer;
    }

    @Override
    public Producer getVideoProducer() {
        return mCamProducer;
    }

    @Override
    public Consumer getAudioConsumer() {
        return mAudioConsumer;
    }

    @Override
    public Consumer getVideoConsumer() {
        return mVideoConsumer;
    }

    @Override
    public String getRtpCapabilities() throws MediasoupException {
        // Valid only while the Device exists, that is, after construction or onLoad and before
        // close().
        return mDevice.getRtpCapabilities();
    }

    @Override
    public void setLocalVideoRender(SurfaceViewRenderer mainRenderer) {
        // The renderer is stored even without a camera producer, so produce() can attach it later.
        // Otherwise the current camera track gets it as a sink now.
        mLocalRender = mainRenderer;
        if (mCamProducer == null) {
            return;
        }
        VideoTrack track = (VideoTrack) mCamProducer.getTrack();
        if (track == null) {
            return;
        }
        track.addSink(mLocalRender);
    }

    @Override
    public void setRemoteVideoRender(SurfaceViewRenderer smallRenderer) {
        // The remote renderer is stored for consumeVideo to use later; if a video consumer already
        // has a track, the renderer is attached to it immediately.
        mRemoteRender = smallRenderer;
        if (mVideoConsumer == null) {
            return;
        }
        VideoTrack track = (VideoTrack)mVideoConsumer.getTrack();
        if (track == null) {
            return;
        }
        track.addSink(mRemoteRender);
    }
}
