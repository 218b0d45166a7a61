/*
 * Holds the result of creating a room: the new room's numeric id plus the anchor and assistant
 * passwords, read and written through plain getters and setters.
 */
package com.velrevex.sdk.webapi.resp;

public class CreateRoomResp {

    private String anchorPwd;

    private String assistantPwd;

    private int roomId;


    public String getAnchorPwd() {
        return anchorPwd;
    }

    public void setAnchorPwd(String anchorPwd) {
        this.anchorPwd = anchorPwd;
    }

    public String getAssistantPwd() {
        return assistantPwd;
    }

    public void setAssistantPwd(String assistantPwd) {
        this.assistantPwd = assistantPwd;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
