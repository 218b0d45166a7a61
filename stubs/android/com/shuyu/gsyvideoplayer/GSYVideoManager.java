// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served here): owns
// the one media player that plays at a time. A new playback releases the previous one; the player
// comes from PlayerFactory's manager, its source from the cache manager, and the init listener
// sees it before it prepares. Events go to the player view that started the playback.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private IPlayerInitSuccessListener mInitSuccessListener;
    private MediaPlayer mPlayer;
    private GSYMediaPlayerListener mListener;
    private Surface mSurface;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        mInitSuccessListener = listener;
    }

    /** Stops and releases whatever plays. */
    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    /**
     * Sets up and starts preparing the player on the calling thread, unlike the library's manager,
     * which does this work on its own handler thread.
     */
    public void prepare(Context context, GSYModel model, GSYMediaPlayerListener listener) {
        releaseMediaPlayer();
        mListener = listener;
        // Here the player is always a platform MediaPlayer; the library wraps its players behind
        // its player managers and defaults to the ijk player.
        final MediaPlayer player = PlayerFactory.getPlayManager().createMediaPlayer(context);
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mPlayer && mListener != null) {
                mListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mPlayer && mListener != null) {
                mListener.onAutoCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mPlayer && mListener != null) {
                mListener.onError(what, extra);
            }
            return true;
        });
        if (mInitSuccessListener != null) {
            mInitSuccessListener.onPlayerInitSuccess(player, model);
        }
        try {
            String source = CacheFactory.getCacheManager().getSource(context, model.getUrl(), model.isCache(), model.getCachePath());
            player.setDataSource(source);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("cannot play " + model.getUrl() + ": " + e);
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    public GSYMediaPlayerListener getListener() {
        return mListener;
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mPlayer != null) {
            try {
                mPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                Debuger.printfLog("surface not set: " + e);
            }
        }
    }

    public void releaseMediaPlayer() {
        MediaPlayer player = mPlayer;
        GSYMediaPlayerListener listener = mListener;
        mPlayer = null;
        mListener = null;
        if (player != null) {
            player.release();
        }
        if (listener != null) {
            listener.onVideoRelease();
        }
    }
}
