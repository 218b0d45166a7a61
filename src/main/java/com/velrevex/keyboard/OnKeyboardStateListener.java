/*
 * Receives soft keyboard open events with the measured height, and close events.
 */
package com.velrevex.keyboard;

/**
 * 输入法面板状态监听
 */
public interface OnKeyboardStateListener {

    void onOpened(int keyboardHeight);

    void onClosed();

}
