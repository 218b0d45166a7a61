/*
 * Send transport callbacks as for receive, plus onProduce, which answers with a String.
 */
package com.velrevex.sdk.webrtc.v2;

interface ISendTransportListener {
    void onConnect(String dtlsParameters) ;

    void completed();

    void disconnected();

    void failed();

    String onProduce(String kind, String appData, String shareAppData);
}
