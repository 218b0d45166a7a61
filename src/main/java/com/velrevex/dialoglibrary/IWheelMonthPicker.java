package com.velrevex.dialoglibrary;

/**
 * 月选择接口
 */
public interface IWheelMonthPicker {
    /**
     * 获取选中的月
     */
    int getSelectedMonth();

    /**
     * 设置月
     */
    void setSelectedMonth(int month);

    /**
     * 获取当前月
     */
    int getCurrentMonth();
}
