package com.velrevex.dialoglibrary;

/**
 * 小时选择器接口
 */
public interface IWheelHourPicker {
    /**
     * 获取当前小时
     */
    int getCurrentHour();

    /**
     * 获取选中的小时
     */
    int getSelectedHour();

    /**
     * 选中小时
     */
    void setSelectedHour(int hour);
}
