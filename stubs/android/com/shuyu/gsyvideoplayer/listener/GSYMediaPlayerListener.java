// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer, not served
// here): how GSYVideoManager tells the player view about its media player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);

    /** The manager let go of this view's media player. */
    void onVideoRelease();
}
