package com.velrevex.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bound service that owns one MediaPlayer and reports state to a single OnMusicListener, which is
 * set through the binder. Progress is pushed once a second from a Timer thread.
 */
public class MusicService extends Service {
    private MediaPlayer mediaPlayer;
    private MusicBinder mMusicBinder = null;
    private MusicErrorListener mMusicErrorListener;
    private MusicCompletionListener mMusicCompletionListener;
    private MusicPreparedListener mMusicPreparedListener;
    private MusicSeekCompleteListener mMusicSeekCompleteListener;

    /**
     * Set while a seek is pending, or once the end is reached. While set, timer ticks report
     * nothing; onSeekComplete clears it.
     */
    private volatile boolean isChanging = false;
    private volatile boolean mIsPlay = false;
    private String playFile = null;
    private int playFileFlag = 0;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Serves two purposes: the return value of onStartCommand (1 is START_STICKY) and the file
     * flag meaning "treat the path as a Uri".
     */
    private final int YES = 1;

    private OnMusicListener mOnMusicListener;

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }

        public void setOnMusicListener(OnMusicListener onMusicListener) {
            mOnMusicListener = onMusicListener;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        mMusicBinder = new MusicBinder();
        return mMusicBinder;
    }

    /**
     * Clears every listener and releases the player. Afterwards mediaPlayer is null, so the
     * null-guarded public methods return without doing anything.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mMusicBinder = null;
        mOnMusicListener = null;
        mMusicPreparedListener = null;
        mMusicCompletionListener = null;
        mMusicErrorListener = null;
        mMusicSeekCompleteListener = null;
        isChanging = false;
        pause();
        closeTimer();
        closeMedia();
        return super.onUnbind(intent);
    }

    /**
     * The flag must be a decimal integer string. Integer.parseInt throws on null or non-numeric
     * input before any player state changes.
     */
    public void initMusic(String filePath, String flag) {
        playFile = filePath;
        playFileFlag = Integer.parseInt(flag);
        iniMediaPlayerFile(playFile, playFileFlag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mMusicPreparedListener = new MusicPreparedListener();
        mediaPlayer.setOnPreparedListener(mMusicPreparedListener);
        mMusicCompletionListener = new MusicCompletionListener();
        mediaPlayer.setOnCompletionListener(mMusicCompletionListener);
        mMusicErrorListener = new MusicErrorListener();
        mediaPlayer.setOnErrorListener(mMusicErrorListener);
        mMusicSeekCompleteListener = new MusicSeekCompleteListener();
        mediaPlayer.setOnSeekCompleteListener(mMusicSeekCompleteListener);

    }

    /**
     * A null intent skips reloading entirely. Missing extras leave playFile null, which is
     * reported through error() by iniMediaPlayerFile.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                playFile = intent.getStringExtra("file_path");
                String flagStr = intent.getStringExtra("file_flag");
                playFileFlag = null != flagStr ? Integer.parseInt(flagStr) : intent.getIntExtra("file_flag", 0);
            } catch (Exception e) {
                System.err.print("播放音乐资源出错。。。。");
                error("播放音乐资源出错。。。。");
                e.printStackTrace();
            }
            iniMediaPlayerFile(playFile, playFileFlag);
        }
        return YES;
    }

    private void error(String str) {
        if (null != mOnMusicListener) {
            mOnMusicListener.onError(str);
        }
    }

    private void closeTimer() {
        if (null != mTimerTask) {
            mTimerTask.cancel();
        }
        if (null != mTimer) {
            mTimer.cancel();
        }
        mTimerTask = null;
        mTimer = null;
    }

    public void toggle() {
        if (null == mediaPlayer) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Sets mIsPlay and fires onPlay even when playback was already running.
     */
    public void play() {
        if (null == mediaPlayer) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        mIsPlay = true;
        if (null != mOnMusicListener) {
            mOnMusicListener.onPlay();
        }
    }

    public void pause() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mIsPlay = false;
        if (null != mOnMusicListener) {
            mOnMusicListener.onStop();
        }
    }

    /**
     * On O and later the target snaps to the sync frame at or before it. Below O the target is
     * clamped at 0, e.g. position 3000 with step 5000 gives seekTo(0). Progress ticks stay silent
     * until the seek completes.
     */
    public void rewind(int step) {
        if (null != mediaPlayer) {
            isChanging = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - step, MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                int rewindPosition = mediaPlayer.getCurrentPosition() - step;
                mediaPlayer.seekTo(Math.max(rewindPosition, 0));
            }
        }
    }

    /**
     * On O and later the target snaps to the next sync frame. The clamp at 0 matters only for a
     * negative step.
     */
    public void forward(int step) {
        if (null != mediaPlayer) {
            isChanging = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + step, MediaPlayer.SEEK_NEXT_SYNC);
            } else {
                int forwardPosition = mediaPlayer.getCurrentPosition() + step;
                mediaPlayer.seekTo(Math.max(forwardPosition, 0));
            }
        }
    }

    public void reset() {
        if (null != mediaPlayer) {
            mediaPlayer.reset();
        }
    }

    /**
     * A released player cannot be reused, so the field is nulled to make the guards elsewhere skip
     * it.
     */
    public void closeMedia() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Prepares synchronously on the calling thread. A failure is printed and reported through
     * error().
     */
    public void prepare() {
        if (null != mediaPlayer) {
            try {
                mediaPlayer.prepare();
            } catch (IOException | IllegalStateException e) {
                error("准备阶段出错");
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the source but does not prepare it; prepare() must run before play(). reset() returns
     * the player to Idle, which setDataSource requires when a source was set before.
     */
    private void iniMediaPlayerFile(String mMusicFile, int mMusicFlag) {
        try {
            if (TextUtils.isEmpty(mMusicFile)) {
                error("未获取到资源");
                return;
            }
            mediaPlayer.reset();
            // Flag 1 resolves the string as a Uri through the context; any other value passes it
            // as a path or URL.
            if (YES == mMusicFlag) {
                Uri mUri = Uri.parse(mMusicFile);
                mediaPlayer.setDataSource(getBaseContext(), mUri);
            } else {
                mediaPlayer.setDataSource(mMusicFile);
            }
            if (null != mOnMusicListener) {
                mOnMusicListener.onInit();
            }
            closeTimer();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isChanging) {
                        return;
                    }
                    if (!mIsPlay) {
                        return;
                    }
                    if (null == mOnMusicListener) {
                        return;
                    }
                    mOnMusicListener.onProgress(mediaPlayer.getCurrentPosition());
                    // Once position reaches duration, ticks go quiet until a seek completes.
                    if (mediaPlayer.getCurrentPosition() >= mediaPlayer.getDuration()) {
                        isChanging = true;
                    }
                }
            };
            // The first tick fires immediately, then one every 1000 ms. Listener calls therefore
            // arrive off the main thread.
            mTimer.schedule(mTimerTask, 0, 1000);
        } catch (Exception e) {
            error("设置资源，准备阶段出错");
            e.printStackTrace();
        }
    }

    public interface OnMusicListener {
        void onInit();

        void onProgress(long progress);

        void onBuffer();

        void onPlay();

        void onStop();

        void onCompletion();

        void onError(String errorStr);

        void onDuration(long video_duration);
    }

    private class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Duration is only known after preparation, so onDuration is fired from here.
            long duration = mp.getDuration();
            if (null != mOnMusicListener) {
                mOnMusicListener.onDuration(duration);
            }
        }
    }

    private class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Progress reporting stops here and resumes only when a new source is set.
            closeTimer();
            if (null != mOnMusicListener) {
                mOnMusicListener.onCompletion();
            }
        }
    }

    private class MusicErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e("tag", "播放错误监听");
            // reset() puts the player back in Idle. Returning false makes MediaPlayer also call
            // the completion listener, so the timer is closed and onCompletion fires after every
            // error.
            mp.reset();
            error("播放错误");
            return false;
        }
    }

    private class MusicSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            isChanging = false;
            // Playback restarts after every completed seek, including one issued while paused.
            mp.start();
            mIsPlay = true;
        }
    }
}
