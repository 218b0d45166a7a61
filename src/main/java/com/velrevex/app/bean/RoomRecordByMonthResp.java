/*
 * Serializable pair of a count and a day value, with a toString that prints both for logging.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

public class RoomRecordByMonthResp  implements Serializable{
    private int count;
    private long day;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDay() {
        return day;
    }

    /**
     * Accepts an int and widens it into the long field, so getDay returns the same number as a
     * long.
     */
    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "RoomRecordByMonthResp{" +
                "count=" + count +
                ", day=" + day +
                '}';
    }
}
