package com.velrevex.sdk.bean;

import java.io.Serializable;

/**
 * The onChangeAudioEnable push: this client's mic was turned on or off, by itself (self) or by
 * the anchor.
 */
public class ChangeVoiceEntity implements Serializable {
    private int code;
    private String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public boolean isEnable() {
        return data != null && data.isEnable();
    }

    public boolean isSelf() {
        return data != null && data.isSelf();
    }

    public static class Data implements Serializable {
        private boolean enable;
        private boolean self;

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelf() {
            return self;
        }
    }
}
