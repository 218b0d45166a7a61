// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

public class TIMOfflinePushNotification {

    private final String content;
    private final String conversationId;
    private final String senderIdentifier;

    TIMOfflinePushNotification(String content, String conversationId, String senderIdentifier) {
        this.content = content;
        this.conversationId = conversationId;
        this.senderIdentifier = senderIdentifier;
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getSenderIdentifier() {
        return senderIdentifier;
    }

    @Override
    public String toString() {
        return "TIMOfflinePushNotification{conversationId=" + conversationId + ", sender=" + senderIdentifier
                + ", content=" + content + "}";
    }
}
