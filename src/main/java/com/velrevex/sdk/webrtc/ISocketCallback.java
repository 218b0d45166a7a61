package com.velrevex.sdk.webrtc;

/**
 * The room signalling events SocketIORTCClient reports to VelreVex: the same set as the v2
 * engine's ISocketCallback.
 */
public interface ISocketCallback extends com.velrevex.sdk.webrtc.v2.ISocketCallback {
}
