/*
 * Callbacks fired when the input method, voice, expression or more panel is shown.
 */
package com.velrevex.keyboard;

/**
 * 监听输入面板变化
 */
public interface OnInputPanelStateChangedListener {

    void onShowInputMethodPanel();
    void onShowVoicePanel();
    void onShowExpressionPanel();
    void onShowMorePanel();

}
