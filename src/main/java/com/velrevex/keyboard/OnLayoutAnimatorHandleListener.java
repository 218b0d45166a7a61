/*
 * Receives a panel switch with its source and target panels and their heights.
 */
package com.velrevex.keyboard;

/**
 * 输入法面板变化动作监听
 */
public interface OnLayoutAnimatorHandleListener {

    void invoke(PanelType fromPanel, PanelType toPanel, float fromHeight, float toHeight);

}
