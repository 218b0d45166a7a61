package com.velrevex.app.view;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of the meeting recordings, handed to the list's video helper.
 */
public class VenueVideoPlayer extends StandardGSYVideoPlayer {

    public VenueVideoPlayer(Context context) {
        super(context);
    }
}
