// Stand-in for GSYVideoPlayer's GSYVideoHelper (com.shuyu.gsyvideoplayer, not served here): plays
// list rows through one player view. The row at the play position and tag gets the player in its
// container; the player can leave the row for a small window or for full screen and come back.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class GSYVideoHelper {

    private final Context mContext;
    private final StandardGSYVideoPlayer mPlayer;
    private GSYVideoHelperBuilder mBuilder = new GSYVideoHelperBuilder();
    private int mPlayPosition = -1;
    private String mPlayTag = "NULL";
    private ViewGroup mRowContainer;
    private boolean mFull;
    private boolean mSmall;
    private ViewGroup mFullParent;
    private int mOldOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean mActionBarHidden;
    private boolean mStatusBarHidden;

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        mContext = context;
        mPlayer = player;
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> {
                if (mFull) {
                    backFromFull();
                } else {
                    enterFull();
                }
            });
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(v -> backFromFull());
        }
        if (player.getSmallCloseButton() != null) {
            player.getSmallCloseButton().setOnClickListener(v -> smallVideoToNormal());
        }
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        mBuilder = builder;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return mPlayer;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTAG() {
        return mPlayTag;
    }

    public boolean isFull() {
        return mFull;
    }

    public boolean isSmall() {
        return mSmall;
    }

    /**
     * Called for each bound row: the playing row (same position and tag) takes the player into its
     * container and hides its play button; any other row gives the player back and shows it.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        // imgView is ignored here, whereas the library's helper clears the container and puts
        // imgView back into it for rows that are not playing.
        if (position == mPlayPosition && tag != null && tag.equals(mPlayTag)) {
            mRowContainer = container;
            if (!mFull && !mSmall && mPlayer.getParent() != container) {
                detach();
                container.addView(mPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (playBtn != null) {
                playBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mRowContainer == container) {
                mRowContainer = null;
            }
            if (mPlayer.getParent() == container) {
                container.removeView(mPlayer);
            }
            if (playBtn != null) {
                playBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Marks the row to play next; the player leaves the row that had it. */
    public void setPlayPositionAndTag(int position, String tag) {
        if (position != mPlayPosition || tag == null || !tag.equals(mPlayTag)) {
            leaveModes();
            GSYVideoManager.releaseAllVideos();
            detach();
            mRowContainer = null;
        }
        mPlayPosition = position;
        mPlayTag = tag;
    }

    /** Plays the builder's url with its title, cache settings and callback. */
    public void startPlay() {
        if (mPlayPosition < 0) {
            return;
        }
        mPlayer.setVideoAllCallBack(mBuilder.videoAllCallBack);
        if (mPlayer.setUp(mBuilder.url, mBuilder.cacheWithPlay, mBuilder.cachePath, mBuilder.videoTitle)) {
            mPlayer.startPlayLogic();
        }
    }

    /** Stops playing and forgets the play position. */
    public void releaseVideoPlayer() {
        leaveModes();
        GSYVideoManager.releaseAllVideos();
        detach();
        mRowContainer = null;
        mPlayPosition = -1;
        mPlayTag = "NULL";
    }

    private void leaveModes() {
        if (mFull) {
            backFromFull();
        }
        if (mSmall) {
            smallVideoToNormal();
        }
    }

    private void detach() {
        if (mPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayer.getParent()).removeView(mPlayer);
        }
    }

    private Activity activity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("GSYVideoHelper needs an Activity context");
    }

    private ViewGroup content() {
        return activity().findViewById(android.R.id.content);
    }

    /**
     * Moves the player out of its row into a window of the given size at the bottom right of the
     * screen, on top of the list.
     */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mSmall || mFull) {
            return;
        }
        detach();
        // The actionBar and statusBar arguments are ignored and the window sits by gravity at the
        // bottom right, whereas the library's helper subtracts the bar heights when placing its
        // small window and lets the user drag it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END);
        content().addView(mPlayer, params);
        mSmall = true;
        mPlayer.setSmallUi(true);
        if (mBuilder.videoAllCallBack != null) {
            mBuilder.videoAllCallBack.onEnterSmallWidget(mBuilder.url, mBuilder.videoTitle, mPlayer);
        }
    }

    /** Closes the small window; the player goes back to its row if the row is still bound. */
    public void smallVideoToNormal() {
        if (!mSmall) {
            return;
        }
        detach();
        mSmall = false;
        mPlayer.setSmallUi(false);
        if (mRowContainer != null) {
            mRowContainer.addView(mPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mBuilder.videoAllCallBack != null) {
            mBuilder.videoAllCallBack.onQuitSmallWidget(mBuilder.url, mBuilder.videoTitle, mPlayer);
        }
    }

    private void enterFull() {
        if (mFull) {
            return;
        }
        Activity activity = activity();
        if (mSmall) {
            smallVideoToNormal();
        }
        mFullParent = mPlayer.getParent() instanceof ViewGroup ? (ViewGroup) mPlayer.getParent() : null;
        detach();
        content().addView(mPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.hideActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mActionBarHidden = true;
            }
        }
        if (mBuilder.hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mStatusBarHidden = true;
        }
        int[] size = mPlayer.getVideoSize();
        boolean portraitVideo = size[1] > size[0];
        if (mBuilder.lockLand && !(mBuilder.autoFullWithSize && portraitVideo)) {
            mOldOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mFull = true;
        mPlayer.setFullscreenUi(true, mBuilder.needLockFull);
        if (mBuilder.videoAllCallBack != null) {
            mBuilder.videoAllCallBack.onEnterFullscreen(mBuilder.url, mBuilder.videoTitle, mPlayer);
        }
    }

    /** Leaves full screen; returns false when the player was not in full screen. */
    public boolean backFromFull() {
        if (!mFull) {
            return false;
        }
        Activity activity = activity();
        detach();
        ViewGroup back = mFullParent != null ? mFullParent : mRowContainer;
        if (back != null) {
            back.addView(mPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mFullParent = null;
        if (mActionBarHidden && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (mStatusBarHidden) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mActionBarHidden = false;
        mStatusBarHidden = false;
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && mOldOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(mOldOrientation);
        }
        mFull = false;
        mPlayer.setFullscreenUi(false, mBuilder.needLockFull);
        if (mBuilder.videoAllCallBack != null) {
            mBuilder.videoAllCallBack.onQuitFullscreen(mBuilder.url, mBuilder.videoTitle, mPlayer);
        }
        return true;
    }

    /** The options of the next playback. */
    public static class GSYVideoHelperBuilder {
        /**
         * Only a few of the library builder's options exist here; looping, speed, request headers
         * and the rest have no setter in this stub.
         */
        boolean hideActionBar;
        boolean hideStatusBar;
        boolean needLockFull;
        boolean cacheWithPlay;
        boolean autoFullWithSize;
        boolean showFullAnimation;
        boolean rotateViewAuto;
        boolean lockLand;
        File cachePath;
        VideoAllCallBack videoAllCallBack;
        String videoTitle;
        String url;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        /** Shows the lock button in full screen. */
        public GSYVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            this.needLockFull = needLockFull;
            return this;
        }

        /** Keeps a copy of the video while it plays (see CacheFactory). */
        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        /** A portrait video goes full screen without turning to landscape. */
        public GSYVideoHelperBuilder setAutoFullWithSize(boolean autoFullWithSize) {
            this.autoFullWithSize = autoFullWithSize;
            return this;
        }

        /** Recorded only: the stand-in switches to full screen without animation. */
        public GSYVideoHelperBuilder setShowFullAnimation(boolean showFullAnimation) {
            this.showFullAnimation = showFullAnimation;
            return this;
        }

        public GSYVideoHelperBuilder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        /** Recorded only: the stand-in follows no orientation sensor. */
        public GSYVideoHelperBuilder setRotateViewAuto(boolean rotateViewAuto) {
            this.rotateViewAuto = rotateViewAuto;
            return this;
        }

        /** Full screen turns the screen to landscape. */
        public GSYVideoHelperBuilder setLockLand(boolean lockLand) {
            this.lockLand = lockLand;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
            this.videoAllCallBack = videoAllCallBack;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
