// Stand-in for GSYVideoPlayer-exo2's ExoPlayerCacheManager (not served here): the file cache, in
// its own folder.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.FileCacheManager;

public class ExoPlayerCacheManager extends FileCacheManager {
    @Override
    protected String folderName() {
        return "exo";
    }
}
