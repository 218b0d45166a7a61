// Stand-in for GSYVideoPlayer's IPlayerInitSuccessListener (com.shuyu.gsyvideoplayer, not served
// here): told about each media player before it prepares.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.model.GSYModel;

public interface IPlayerInitSuccessListener {
    void onPlayerInitSuccess(MediaPlayer player, GSYModel model);
}
