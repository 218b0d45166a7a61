/*
 * Serializable, so the whole partner can travel as an intent extra. identifier and nickName can be
 * read and written, while avatar can only be set and is never read back through this class.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * The chat partner passed to the chat screens under the "wechat" extra.
 */
public class WeChatEntity implements Serializable {
    private String identifier;
    private String nickName;
    private String avatar;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
