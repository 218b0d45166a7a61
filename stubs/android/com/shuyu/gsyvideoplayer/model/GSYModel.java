// Stand-in for GSYVideoPlayer's GSYModel (com.shuyu.gsyvideoplayer, not served here): what one
// playback is set up with.
package com.shuyu.gsyvideoplayer.model;

import java.io.File;

public class GSYModel {

    private final String url;
    private final boolean cache;
    private final File cachePath;

    public GSYModel(String url, boolean cache, File cachePath) {
        this.url = url;
        this.cache = cache;
        this.cachePath = cachePath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCache() {
        return cache;
    }

    public File getCachePath() {
        return cachePath;
    }
}
