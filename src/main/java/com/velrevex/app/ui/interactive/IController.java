/*
 * Callbacks the controller fragments make on their host; ControllerFragment keeps it from onAttach
 * and uses showTips after copying room info.
 */
package com.velrevex.app.ui.interactive;

import com.velrevex.sdk.bean.LayoutInfo;

public interface IController {
    void onSwitchCamera();

    void showStatus();

    void hideStatus();

    void onClickMic();

    void onClickCamera();

    void showTips(String tips);

    void onQuit();

    void onToggleScreen();

    void onShareDesktop();

    void onChangeLayout(LayoutInfo layoutInfo);

    void onSendText(String text);

    void onMute();

    void onLive();

    void onResetUnreadMessageNum();
}
