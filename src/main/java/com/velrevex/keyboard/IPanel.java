/*
 * Declares the height and reset operations that input panels share.
 */
package com.velrevex.keyboard;

/**
 * 面板简单封装
 */
public interface IPanel {


    int getPanelHeight();

    void reset();

}
