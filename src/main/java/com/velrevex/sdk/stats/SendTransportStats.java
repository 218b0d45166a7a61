package com.velrevex.sdk.stats;

import java.io.Serializable;

/**
 * The send-transport counterpart of RecvTransportStats. RtcStats only creates it; it reads no
 * stats yet.
 */
public class SendTransportStats implements Serializable {
}
