package com.velrevex.sdk.event;

/**
 * The signalling answers the media side is built from: transport parameters for the send, receive
 * and screen-share transports, the consumers to create, and the ICE parameters of a restart.
 */
public class VenueEvent {

    /**
     * Parameters of a transport the server created.
     */
    public abstract static class TransportEvent {
        private final String id;
        private final String iceParameters;
        private final String iceCandidates;
        private final String dtlsParameters;

        TransportEvent(String id, String iceParameters, String iceCandidates, String dtlsParameters) {
            this.id = id;
            this.iceParameters = iceParameters;
            this.iceCandidates = iceCandidates;
            this.dtlsParameters = dtlsParameters;
        }

        public String getId() {
            return id;
        }

        public String getIceParameters() {
            return iceParameters;
        }

        public String getIceCandidates() {
            return iceCandidates;
        }

        public String getDtlsParameters() {
            return dtlsParameters;
        }
    }

    /**
     * New ICE parameters of a transport after a restart.
     */
    public abstract static class RestartICEEvent {
        private final String iceParameters;

        RestartICEEvent(String iceParameters) {
            this.iceParameters = iceParameters;
        }

        public String getIceParameters() {
            return iceParameters;
        }
    }

    /**
     * Parameters of the camera/mic send transport the server created.
     */
    public static class CreateSendTransportEvent extends TransportEvent {
        public CreateSendTransportEvent(String id, String iceParameters, String iceCandidates, String dtlsParameters) {
            super(id, iceParameters, iceCandidates, dtlsParameters);
        }
    }

    /**
     * Parameters of the receive transport the server created.
     */
    public static class CreateRecvTransportEvent extends TransportEvent {
        public CreateRecvTransportEvent(String id, String iceParameters, String iceCandidates, String dtlsParameters) {
            super(id, iceParameters, iceCandidates, dtlsParameters);
        }
    }

    /**
     * Parameters of the screen-share send transport (WEBRTC_SCRN_START).
     */
    public static class ShareCreateSendTransportEvent extends TransportEvent {
        public ShareCreateSendTransportEvent(String id, String iceParameters, String iceCandidates, String dtlsParameters) {
            super(id, iceParameters, iceCandidates, dtlsParameters);
        }
    }

    /**
     * What the server answered to WEBRTC_RECV_VIDEO / WEBRTC_RECV_AUDIO: the consumer to create on
     * the receive transport for the video and for the audio.
     */
    public static class CreateConsumerEvent {
        private String videoId;
        private String videoProducerId;
        private String videoKind;
        private String videoRtpParameters;
        private String audioId;
        private String audioProducerId;
        private String audioKind;
        private String audioRtpParameters;

        public void setVideoConsumerOptions(String id, String producerId, String kind, String rtpParameters) {
            this.videoId = id;
            this.videoProducerId = producerId;
            this.videoKind = kind;
            this.videoRtpParameters = rtpParameters;
        }

        public void setAudioConsumerOptions(String id, String producerId, String kind, String rtpParameters) {
            this.audioId = id;
            this.audioProducerId = producerId;
            this.audioKind = kind;
            this.audioRtpParameters = rtpParameters;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoProducerId() {
            return videoProducerId;
        }

        public String getVideoKind() {
            return videoKind;
        }

        public String getVideoRtpParameters() {
            return videoRtpParameters;
        }

        public String getAudioId() {
            return audioId;
        }

        public String getAudioProducerId() {
            return audioProducerId;
        }

        public String getAudioKind() {
            return audioKind;
        }

        public String getAudioRtpParameters() {
            return audioRtpParameters;
        }
    }

    /**
     * New ICE parameters for the send transport (WEBRTC_SEND_RECONNECT).
     */
    public static class SendRestartICEEvent extends RestartICEEvent {
        public SendRestartICEEvent(String iceParameters) {
            super(iceParameters);
        }
    }

    /**
     * New ICE parameters for the receive transport (WEBRTC_RECV_RECONNECT).
     */
    public static class RecvRestartICEEvent extends RestartICEEvent {
        public RecvRestartICEEvent(String iceParameters) {
            super(iceParameters);
        }
    }

    /**
     * New ICE parameters for the screen-share transport (WEBRTC_RECV_SCR_RECONNECT).
     */
    public static class SendShareRestartICEEvent extends RestartICEEvent {
        public SendShareRestartICEEvent(String iceParameters) {
            super(iceParameters);
        }
    }
}
