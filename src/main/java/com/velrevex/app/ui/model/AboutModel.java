/*
 * Supplies the About screen's version label, formatting a fixed version name and build number into
 * a Chinese string.
 */
package com.velrevex.app.ui.model;

import androidx.lifecycle.Lifecycle;

import com.velrevex.app.ui.viewmodel.VBaseModel;

import java.util.Locale;

public class AboutModel extends VBaseModel {
    public AboutModel(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取版本
     *
     * @return 版本号
     */
    public String getVersion() {
        return String.format(Locale.CHINA, "版本%s (%d)", "2.1.8", 33);
    }
}
