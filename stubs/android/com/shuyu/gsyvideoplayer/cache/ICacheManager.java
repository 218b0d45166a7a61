// Stand-in for GSYVideoPlayer's ICacheManager (com.shuyu.gsyvideoplayer, not served here): keeps
// copies of played videos so a replay reads the file instead of the network.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {

    /** What to play for url: the cached copy when there is a complete one, else the url itself. */
    String getSource(Context context, String url, boolean cacheWithPlay, File cachePath);

    /** Deletes every cached copy. */
    void release();
}
