package com.velrevex.dialoglibrary;

/**
 * 分钟选择器接口
 */
public interface IWheelMinutePicker {
    /**
     * 获取当前分钟
     */
    int getCurrentMinute();

    /**
     * 获取选中的分钟
     */
    int getSelectedMinute();

    /**
     * 选中分钟
     */
    void setSelectedMinute(int minute);
}
