// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served
// here): a player view that takes a URL and plays it through GSYVideoManager (the platform
// MediaPlayer) onto a TextureView, with a start/pause button, a seek bar and the times, and
// reports prepared / complete / error to its VideoAllCallBack (objects[0] is the title).
// Subclasses give their own layout with getLayoutId(); the views are found by the ids start,
// title, surface_container, thumb, back, fullscreen, progress, current, total, loading,
// bottom_progressbar, layout_top, layout_bottom, small_close, back_tiny and lock_screen, each
// optional. Without a layout the view builds a plain one.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.GSYModel;

import java.io.File;
import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected View mSmallClose;
    protected View mBackTiny;
    protected View mLockScreen;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected VideoAllCallBack mVideoAllCallBack;

    private TextureView mTextureView;
    private boolean mLocked;
    private boolean mNeedLockFull;
    private boolean mFull;
    private boolean mSmall;
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the player's controls; 0 builds the plain one in code. */
    public int getLayoutId() {
        // The library's StandardGSYVideoPlayer returns its own standard layout resource here. This
        // stub returns 0, so init builds the plain layout in code unless a subclass overrides this
        // method.
        return 0;
    }

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        } else {
            buildPlainLayout(context);
        }
        mStartButton = find("start", mStartButton);
        mTitleTextView = find("title", mTitleTextView);
        mBackButton = find("back", mBackButton);
        mFullscreenButton = find("fullscreen", mFullscreenButton);
        mProgressBar = find("progress", mProgressBar);
        mCurrentTimeTextView = find("current", mCurrentTimeTextView);
        mTotalTimeTextView = find("total", mTotalTimeTextView);
        mBottomProgressBar = find("bottom_progressbar", mBottomProgressBar);
        mLoadingProgressBar = find("loading", mLoadingProgressBar);
        mThumbImageViewLayout = find("thumb", mThumbImageViewLayout);
        mTopContainer = find("layout_top", mTopContainer);
        mBottomContainer = find("layout_bottom", mBottomContainer);
        mTextureViewContainer = find("surface_container", mTextureViewContainer);
        mSmallClose = find("small_close", mSmallClose);
        mBackTiny = find("back_tiny", mBackTiny);
        mLockScreen = find("lock_screen", mLockScreen);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStart());
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLocked = !mLocked;
                updateUi();
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    MediaPlayer player = myPlayer();
                    if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                        player.seekTo((int) ((long) player.getDuration() * seekBar.getProgress() / 100));
                    }
                }
            });
        }
        updateUi();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T current) {
        if (current != null) {
            return current;
        }
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private void buildPlainLayout(Context context) {
        setBackgroundColor(Color.BLACK);
        FrameLayout surface = new FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;

        LinearLayout top = new LinearLayout(context);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTopContainer = top;

        Button start = new Button(context);
        start.setText("播放");
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = start;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        Button full = new Button(context);
        full.setText("全屏");
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(full);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomContainer = bottom;
        mFullscreenButton = full;

        Button close = new Button(context);
        close.setText("关闭");
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mSmallClose = close;
    }

    // ---- set-up and playback ----

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        addTextureView();
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        GSYVideoManager.instance().prepare(getContext(), new GSYModel(mUrl, mCache, mCachePath), this);
    }

    private void clickStart() {
        MediaPlayer player = myPlayer();
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                if (player != null) {
                    player.pause();
                    mCurrentState = CURRENT_STATE_PAUSE;
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (player != null) {
                    player.start();
                    mCurrentState = CURRENT_STATE_PLAYING;
                    post(mProgressTask);
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                return;
        }
        updateUi();
    }

    /** The media player, if the manager's current playback is this view's. */
    private MediaPlayer myPlayer() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.getListener() == this ? manager.getPlayer() : null;
    }

    private void addTextureView() {
        if (mTextureViewContainer == null || mTextureView != null) {
            return;
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                GSYVideoManager.instance().setDisplay(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                GSYVideoManager.instance().setDisplay(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mTextureViewContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeTextureView() {
        if (mTextureView != null && mTextureViewContainer != null) {
            mTextureViewContainer.removeView(mTextureView);
        }
        mTextureView = null;
    }

    @Override
    public void onPrepared() {
        MediaPlayer player = myPlayer();
        if (player == null || mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        player.start();
        mCurrentState = CURRENT_STATE_PLAYING;
        updateUi();
        post(mProgressTask);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        updateProgress();
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        updateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this, what, extra);
        }
    }

    @Override
    public void onVideoRelease() {
        mCurrentState = CURRENT_STATE_NORMAL;
        removeCallbacks(mProgressTask);
        removeTextureView();
        updateUi();
    }

    // ---- what callers read ----

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // The library's version returns the separate full-screen or small-window player when one
        // is showing. This stub has no separate window players, so it always returns this view.
        // Full-screen and small modes exist here only as flags set through setFullscreenUi and
        // setSmallUi.
        return this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getSmallCloseButton() {
        return mSmallClose;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Length of the video in ms, 0 before it is prepared. */
    public int getDuration() {
        MediaPlayer player = myPlayer();
        boolean prepared = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
        return player != null && prepared ? player.getDuration() : 0;
    }

    /** Position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        MediaPlayer player = myPlayer();
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        return player != null && playing ? player.getCurrentPosition() : 0;
    }

    /** The video's width and height, 0 when unknown. */
    public int[] getVideoSize() {
        MediaPlayer player = myPlayer();
        return player == null ? new int[]{0, 0} : new int[]{player.getVideoWidth(), player.getVideoHeight()};
    }

    // ---- modes set by GSYVideoHelper ----

    public void setFullscreenUi(boolean full, boolean needLockFull) {
        mFull = full;
        mNeedLockFull = needLockFull;
        if (!full) {
            mLocked = false;
        }
        updateUi();
    }

    public void setSmallUi(boolean small) {
        mSmall = small;
        updateUi();
    }

    // ---- ui ----

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void updateUi() {
        boolean playingOrPaused = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        setVisible(mLoadingProgressBar, mCurrentState == CURRENT_STATE_PREPAREING);
        setVisible(mStartButton, !mLocked && mCurrentState != CURRENT_STATE_PREPAREING);
        setVisible(mThumbImageViewLayout, !playingOrPaused && mCurrentState != CURRENT_STATE_PREPAREING);
        setVisible(mLockScreen, mFull && mNeedLockFull);
        setVisible(mBackButton, mFull);
        setVisible(mTopContainer, !mSmall && !mLocked);
        setVisible(mBottomContainer, !mSmall && !mLocked);
        setVisible(mSmallClose, mSmall);
        setVisible(mBackTiny, mSmall);
        if (mStartButton instanceof TextView) {
            ((TextView) mStartButton).setText(mCurrentState == CURRENT_STATE_PLAYING ? "暂停" : "播放");
        } else if (mStartButton != null) {
            mStartButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    private void updateProgress() {
        MediaPlayer player = myPlayer();
        int duration = getDuration();
        int position = mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? duration : getCurrentPositionWhenPlaying();
        int percent = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
        if (mProgressBar != null && player != null) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(time(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(time(duration));
        }
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            post(mProgressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressTask);
        super.onDetachedFromWindow();
    }
}
