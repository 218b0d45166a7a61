/*
 * Extends the panel contract with soft keyboard open and close callbacks, plus setters for the
 * panel state and layout animation listeners.
 */
package com.velrevex.keyboard;

/**
 * 面板简单封装
 */
public interface IVenueInputPanel extends IPanel {


    void onSoftKeyboardOpened();

    void onSoftKeyboardClosed();

    void setOnInputStateChangedListener(OnInputPanelStateChangedListener listener);

    void setOnLayoutAnimatorHandleListener(OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener);

}
