package com.velrevex.sdk.webapi.resp;

import java.io.Serializable;

/**
 * One entry of getChatMessage; no caller reads it.
 */
public class ChatMessage implements Serializable {
}
