package com.velrevex.app.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

/**
 * The play button of a voice message. A tap plays the sound file set by {@link #setPath(String)}
 * and a second tap stops it; only one voice message plays at a time. While playing, the button
 * is selected and shows a pause icon, otherwise a play icon.
 */
public class IMPlayButton extends AppCompatTextView {

    private static final String TAG = "IMPlayButton";

    /** The button whose file is playing now, if any. */
    private static IMPlayButton sPlaying;
    private static MediaPlayer sPlayer;

    private String path;

    public IMPlayButton(Context context) {
        this(context, null);
    }

    public IMPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState(false);
        setOnClickListener(v -> {
            if (sPlaying == this) {
                stopPlaying();
            } else {
                play();
            }
        });
    }

    public void setPath(String path) {
        // A recycled row takes another message; a sound still playing for it stops.
        if (sPlaying == this && !TextUtils.equals(this.path, path)) {
            stopPlaying();
        }
        this.path = path;
    }

    private void play() {
        stopPlaying();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stopPlaying());
            player.setOnErrorListener((mp, what, extra) -> {
                stopPlaying();
                return true;
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + path, e);
            player.release();
            return;
        }
        sPlayer = player;
        sPlaying = this;
        showState(true);
    }

    private static void stopPlaying() {
        if (sPlayer != null) {
            try {
                sPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            sPlayer.release();
            sPlayer = null;
        }
        if (sPlaying != null) {
            sPlaying.showState(false);
            sPlaying = null;
        }
    }

    private void showState(boolean playing) {
        setSelected(playing);
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, 0, 0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sPlaying == this) {
            stopPlaying();
        }
        super.onDetachedFromWindow();
    }
}
