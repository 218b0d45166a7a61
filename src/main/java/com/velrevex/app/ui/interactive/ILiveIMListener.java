/*
 * Single callback that receives a text message to send.
 */
package com.velrevex.app.ui.interactive;

public interface ILiveIMListener {
    void onSendText(String msg);
}
