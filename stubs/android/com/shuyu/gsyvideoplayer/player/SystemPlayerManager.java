// Stand-in for GSYVideoPlayer's SystemPlayerManager (com.shuyu.gsyvideoplayer, not served here):
// the platform MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public class SystemPlayerManager implements IPlayerManager {
    @Override
    public MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer();
    }
}
