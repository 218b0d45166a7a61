/*
 * Contract for the mediasoup client side of a room: loading router RTP capabilities, building
 * send, receive and screen-share transports from VenueEvent data with listeners for their
 * callbacks, producing local tracks, consuming remote audio and video, restarting ICE per webrtcId
 * and wiring renderers. Most steps throw MediasoupException, and the ICE restarts may throw any
 * Exception.
 */
package com.velrevex.sdk.webrtc.v2;

import androidx.activity.ComponentActivity;

import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.event.VenueEvent;

import org.mediasoup.droid.Consumer;
import org.mediasoup.droid.MediasoupException;
import org.mediasoup.droid.Producer;
import org.webrtc.AudioTrack;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

interface IMediasoup {
    /**
     * Each call builds a new MediasoupModel for the given activity and RoomInfo.
     */
    static IMediasoup create(ComponentActivity context, RoomInfo info) {
        return new com.velrevex.sdk.webrtc.v2.MediasoupModel(context, info);
    }

    void close();

    boolean isConnect();

    Consumer getVideoConsumer();

    Consumer getAudioConsumer();

    Producer getAudioProducer();

    Producer getVideoProducer();

    boolean isEnableShareScreen();

    void setEnableAudio(boolean enable);

    void setEnableMute(boolean enable);

    void setEnableVideo(boolean enable);

    void setEnableShareScreen(boolean enable);

    /**
     * Both local tracks are passed in together; the share track goes through shareProducer
     * instead.
     */
    void produce(AudioTrack mLocalAudioTrack, VideoTrack mLocalVideoTrack) throws MediasoupException;

    void replaceVideoTrack(VideoTrack videoTrack);

    /**
     * Remote and local video each get their own SurfaceViewRenderer.
     */
    void setRemoteVideoRender(SurfaceViewRenderer surfaceViewRenderer);

    void setLocalVideoRender(SurfaceViewRenderer surfaceViewRenderer);

    void setSendResumeConnect(boolean isReconnect);

    void setRecvResumeConnect(boolean isReconnect);

    void setShareResumeConnect(boolean isReconnect);

    /**
     * Returned as a String, just as onLoad takes the router capability data as a String.
     */
    String getRtpCapabilities() throws MediasoupException;

    void onLoad(String routerRtpCapabilities) throws MediasoupException;

    void createSendTransport(VenueEvent.CreateSendTransportEvent event, ISendTransportListener listener) throws MediasoupException;

    /**
     * The send, share and receive sides each have their own restart method keyed by webrtcId.
     */
    void sendRestartICE(String webrtcId) throws Exception;

    void createShareSendTransport(VenueEvent.ShareCreateSendTransportEvent event, ISendTransportListener listener) throws MediasoupException;

    void shareRestartIce(String webrtcId) throws Exception;

    void createRecvTransport(VenueEvent.CreateRecvTransportEvent event, IRecvTransportListener listener) throws MediasoupException;

    void recvRestartICE(String webrtcId) throws Exception;

    void consumeAudio(VenueEvent.CreateConsumerEvent event) throws MediasoupException;

    void consumeVideo(VenueEvent.CreateConsumerEvent event) throws MediasoupException;

    void updateOutputResolution(VideoTrack mLocalVideoTrack, int specSize, int free_rate);

    void shareProducer(VideoTrack localShareVideoTrack)throws MediasoupException;

    boolean isSendTransportEmpty();

}
