package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of getChatMessage; no caller fills it.
 */
public class ChatMessageReq implements Serializable {
}
