/*
 * Keeps process-wide SDK settings in one lazily created singleton: the Context, a debug flag, a
 * bitrate mode and a log-saving flag. Setters return the same instance so calls chain, e.g.
 * getInstance().init(ctx).setDebug(true). The debug and log-saving setters also hand their values
 * to FileLog.
 */
package com.velrevex.sdk.config;

import android.content.Context;

import com.velrevex.sdk.util.FileLog;

public class VenueConfig {
    /**
     * volatile so a thread that sees a non-null sInstance also sees a fully built object, which
     * the double-checked locking in getInstance relies on.
     */
    private static volatile VenueConfig sInstance;

    private Context mContext;
    private boolean mIsDebug = false;
    private VideoSendBitrateMode mVideoSendBitrateMode;
    private boolean mIsSaveLog = false;

    private VenueConfig() {
    }

    public static VenueConfig getInstance() {
        if (sInstance == null) {
            synchronized (VenueConfig.class) {
                if (sInstance == null) {
                    sInstance = new VenueConfig();
                }
            }
        }
        return sInstance;
    }

    public Context getContext() {
        Preconditions.checkNotNull(mContext, "Please call the AutoSizeConfig#init() first");
        return mContext;
    }

    public VenueConfig init(Context context) {
        Preconditions.checkArgument(context != null, "VenueConfig#init() can only be called once");
        Preconditions.checkNotNull(context, "application == null");
        mContext = context;
        return this;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public VenueConfig setDebug(boolean debug) {
        mIsDebug = debug;
        FileLog.setDebug(debug);
        return this;
    }

    String getVideoSendBitrateMode() {
        // Needs setVideoSendBitrateMode first; while the field is still null, calling name()
        // throws NullPointerException.
        return mVideoSendBitrateMode.name();
    }

    public VenueConfig setVideoSendBitrateMode(VideoSendBitrateMode videoSendBitrateMode) {
        mVideoSendBitrateMode = videoSendBitrateMode;
        return this;
    }

    public VenueConfig setSaveLog(boolean isSaveLog) {
        mIsSaveLog = isSaveLog;
        FileLog.setSaveAction(mIsSaveLog);
        return this;
    }

    public enum VideoSendBitrateMode {
        Webrtc,
        Server,
        Local
    }
}
