/*
 * Owns the local WebRTC media tracks for one session: a microphone track, a camera track and a
 * screen-share track, each built through PeerConnectionUtils from a weakly held Context. openMic
 * and openCamera dispose any earlier track before making a new one, while openShareScreen keeps
 * the first share track until releaseShare drops it. The camera-open flag is driven only by the
 * hardware listener callbacks, and close disposes all three tracks and clears the Context.
 */
package com.velrevex.sdk.webrtc.v2;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.PeerConnectionUtils;
import com.velrevex.sdk.webrtc.HardwareDeviceListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.AudioTrack;
import org.webrtc.Size;
import org.webrtc.VideoTrack;

class CameraModel implements ICamera {

    private static final String TAG = "CameraModel";

    /**
     * Held weakly so this object does not keep the Context alive; once close clears it,
     * mContext.get() yields null, and that null is what later open calls pass on.
     */
    private final WeakReference<Context> mContext;
    /**
     * Set to true on onCameraOpening and to false on onCameraClosed, so it follows the device
     * callbacks rather than the openCamera call itself.
     */
    private final AtomicBoolean isOpenCamera = new AtomicBoolean(false);
    private AudioTrack mLocalAudioTrack;
    private VideoTrack mLocalVideoTrack;
    private VideoTrack mLocalShareVideoTrack;

    public CameraModel(Context context) {
        mContext = new WeakReference<>(context);
        isOpenCamera.set(false);
    }

    @Override
    public void close() {
        mContext.clear();
        if (this.mLocalAudioTrack != null) {
            this.mLocalAudioTrack.dispose();
        }
        if (this.mLocalVideoTrack != null) {
            this.mLocalVideoTrack.dispose();
        }
        releaseShare();
        this.mLocalVideoTrack = null;
        this.mLocalAudioTrack = null;
    }

    @Override
    public boolean isVideoTrackEmpty() {
        return this.mLocalVideoTrack == null;
    }

    @Override
    public boolean isOpenCamera() {
        return this.isOpenCamera.get();
    }

    @Override
    public void openCamera() {
        // Disposing first means a repeated call replaces the track instead of leaving the old one
        // undisposed.
        if (this.mLocalVideoTrack != null) {
            this.mLocalVideoTrack.dispose();
        }
        this.mLocalVideoTrack = PeerConnectionUtils.createVideoTrack(mContext.get(), "cam", new HardwareDeviceListener() {
            @Override
            public void onCameraClosed() {
                isOpenCamera.set(false);
            }

            // Size reports are ignored here.
            @Override
            public void onSupportedSizes(List<Size> supportedSizeList) {
            }

            @Override
            public void onCameraOpening() {
                isOpenCamera.set(true);
            }
        });
        this.mLocalVideoTrack.setEnabled(true);
    }

    @Override
    public void openMic() {
        if (this.mLocalAudioTrack != null) {
            this.mLocalAudioTrack.dispose();
        }
        this.mLocalAudioTrack = PeerConnectionUtils.createAudioTrack(mContext.get(), "mic");
        this.mLocalAudioTrack.setVolume(0.0);
        this.mLocalAudioTrack.setEnabled(true);
    }

    @Override
    public void openShareScreen(Intent data) {
        // Only the first call creates a track; later calls with another Intent are ignored until
        // releaseShare sets the field back to null.
        if (this.mLocalShareVideoTrack == null) {
            this.mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(mContext.get(), data);
            this.mLocalShareVideoTrack.setEnabled(true);
        }
    }

    @Override
    public void openShareScreen(MediaProjection projection) {
        if (this.mLocalShareVideoTrack == null) {
            this.mLocalShareVideoTrack = PeerConnectionUtils.createShareVideoTrack(mContext.get(), projection);
            this.mLocalShareVideoTrack.setEnabled(true);
        }
    }

    @Override
    public AudioTrack getAudioTrack() {
        return this.mLocalAudioTrack;
    }

    @Override
    public VideoTrack getVideoTrack() {
        return this.mLocalVideoTrack;
    }

    @Override
    public VideoTrack getShareVideoTrack() {
        return this.mLocalShareVideoTrack;
    }

    @Override
    public void releaseShare() {
        if (mLocalShareVideoTrack != null) {
            mLocalShareVideoTrack.removeSink(null);
            FileLog.action(TAG, "释放桌面共享->disableShare");
            mLocalShareVideoTrack.dispose();
        }
        // Nulling outside the check makes repeated calls harmless and lets openShareScreen create
        // a fresh track afterwards.
        mLocalShareVideoTrack = null;
    }
}
