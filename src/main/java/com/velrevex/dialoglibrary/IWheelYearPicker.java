package com.velrevex.dialoglibrary;

/**
 * 年选择器接口
 */
public interface IWheelYearPicker {
    /**
     * 获取选中年
     */
    int getSelectedYear();

    /**
     * 获取年起始值
     */
    int getYearStart();

    /**
     * 获取年结束值
     */
    int getYearEnd();

    /**
     * 选中年
     */
    void setSelectedYear(int year);

    /**
     * 设置年起始值
     */
    void setYearStart(int start);

    /**
     * 设置年结束值
     */
    void setYearEnd(int end);

    /**
     * 设置年范围
     */
    void setYearFrame(int start, int end);

    /**
     * 获取当前年
     *
     * @return current year
     */
    int getCurrentYear();
}
