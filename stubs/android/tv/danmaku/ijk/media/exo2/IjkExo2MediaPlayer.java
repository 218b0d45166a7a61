// Stand-in for GSYVideoPlayer-exo2's IjkExo2MediaPlayer (not served here): the platform
// MediaPlayer, holding the ExoPlayer track selector and load control the app hands it.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class IjkExo2MediaPlayer extends MediaPlayer {

    private TrackSelector mTrackSelector;
    private LoadControl mLoadControl;

    public IjkExo2MediaPlayer(Context context) {
        super();
    }

    public void setTrackSelector(TrackSelector trackSelector) {
        mTrackSelector = trackSelector;
    }

    public void setLoadControl(LoadControl loadControl) {
        mLoadControl = loadControl;
    }
}
