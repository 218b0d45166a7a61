package com.velrevex.dialoglibrary;

/**
 * 日期选择器接口
 */
public interface IWheelDayPicker {
    /**
     * 获取选中的日
     */
    int getSelectedDay();

    /**
     * 设置月
     */
    void setMonth(int month);

    /**
     * 设置年
     */
    void setYear(int year);

    /**
     * 设置年月
     */
    void setYearAndMonth(int year, int month);

    /**
     * 选中日
     */
    void setSelectedDay(int day);

    /**
     * 获取年
     */
    int getYear();

    /**
     * 获取月
     */
    int getMonth();

    /**
     * 获取当前日
     */
    int getCurrentDay();
}
