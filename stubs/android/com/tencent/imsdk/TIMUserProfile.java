// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A user's profile as TIMFriendshipManager.modifySelfProfile wrote it. Custom fields
 * ("Tag_Profile_Custom_X") are kept under X, as bytes.
 */
public class TIMUserProfile implements Serializable {

    private final String identifier;
    String nickName = "";
    String faceUrl = "";
    int gender;
    String location = "";
    String allowType = "AllowType_Type_NeedConfirm";
    HashMap<String, byte[]> customInfo = new HashMap<>();

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    TIMUserProfile copy() {
        TIMUserProfile copy = new TIMUserProfile(identifier);
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.gender = gender;
        copy.location = location;
        copy.allowType = allowType;
        copy.customInfo = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : customInfo.entrySet()) {
            copy.customInfo.put(entry.getKey(), entry.getValue().clone());
        }
        return copy;
    }
}
