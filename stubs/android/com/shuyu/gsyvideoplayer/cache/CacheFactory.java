// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer, not served here): the one
// cache manager of the chosen kind.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    /**
     * The library defaults to its proxy cache manager; this stub defaults to FileCacheManager.
     */
    private static Class<? extends ICacheManager> sCacheManager = FileCacheManager.class;
    private static ICacheManager sInstance;

    private CacheFactory() {
    }

    public static synchronized void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        if (sCacheManager != cacheManager) {
            sCacheManager = cacheManager;
            sInstance = null;
        }
    }

    public static synchronized ICacheManager getCacheManager() {
        if (sInstance == null) {
            try {
                sInstance = sCacheManager.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make cache manager " + sCacheManager, e);
            }
        }
        return sInstance;
    }
}
