package com.velrevex.app.bean;

/**
 * One page of the cycling banner: a title and the drawable it shows.
 */
public class CycleViewPagerInfo {
    private String title;
    private int resId;

    public CycleViewPagerInfo(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}
