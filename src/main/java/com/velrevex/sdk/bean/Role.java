/*
 * Lists four room roles; Gson reads and writes each as its SerializedName string, not the
 * constant's name.
 */
package com.velrevex.sdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum Role implements Serializable {
    @SerializedName("anchor")
    Anchor,         // 主播
    @SerializedName("assistant")
    Assistant,      //助手
    @SerializedName("admin")
    Admin,          //主持人
    @SerializedName("Onlookers")
    Onlookers       //围观者
}
