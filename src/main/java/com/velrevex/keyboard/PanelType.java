/*
 * Enumerates the panels an input area can switch between, plus NONE.
 */
package com.velrevex.keyboard;

public enum  PanelType {

    INPUT_MOTHOD,

    VOICE,

    EXPRESSION,

    MORE,

    NONE,


}
