package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * One room chat message, from the history endpoint or parsed from a live IM text message.
 * time is in milliseconds; type 1 is a chat text.
 */
public class ChatMessageResp implements Serializable {
    private String avatar;
    private String content;
    private String nickName;
    private String role;
    private long time;
    private boolean isSelf;
    private int type;
    private String fromAccount;

    public ChatMessageResp(String avatar, String content, String nickName, String role, long time, boolean isSelf, int type, String fromAccount) {
        this.avatar = avatar;
        this.content = content;
        this.nickName = nickName;
        this.role = role;
        this.time = time;
        this.isSelf = isSelf;
        this.type = type;
        this.fromAccount = fromAccount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRole() {
        return role;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public int getType() {
        return type;
    }
}
