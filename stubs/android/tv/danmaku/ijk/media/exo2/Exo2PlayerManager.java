// Stand-in for GSYVideoPlayer-exo2's Exo2PlayerManager (not served here): playbacks run on
// IjkExo2MediaPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    @Override
    public MediaPlayer createMediaPlayer(Context context) {
        return new IjkExo2MediaPlayer(context);
    }
}
