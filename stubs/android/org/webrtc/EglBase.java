// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * An EGL context holder. There is no GPU work here; the context only identifies the shared
 * rendering context that renderers and texture helpers are handed.
 */
public class EglBase {
    public interface Context {
    }

    private final Context mContext = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return mContext;
    }

    public void release() {
    }
}
