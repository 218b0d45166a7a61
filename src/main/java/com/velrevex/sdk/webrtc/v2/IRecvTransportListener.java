/*
 * Callbacks from a receive transport: a DTLS connect string, then its state changes.
 */
package com.velrevex.sdk.webrtc.v2;

interface IRecvTransportListener {
    void onConnect(String dtlsParameters) ;

    void completed();

    void disconnected();

    void failed();
}
