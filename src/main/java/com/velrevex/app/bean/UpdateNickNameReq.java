package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets the user's nickname.
 */
public class UpdateNickNameReq implements Serializable {
    private String nickName;

    public UpdateNickNameReq(String nickName) {
        this.nickName = nickName;
    }
}
