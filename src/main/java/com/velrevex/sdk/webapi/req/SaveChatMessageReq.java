package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of saveChatMessage; no caller fills it.
 */
public class SaveChatMessageReq implements Serializable {
}
