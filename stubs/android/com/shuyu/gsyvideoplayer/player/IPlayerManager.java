// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer, not served here): makes
// the media player a playback runs on.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public interface IPlayerManager {
    MediaPlayer createMediaPlayer(Context context);
}
