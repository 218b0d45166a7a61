// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * A frame size a camera supports.
 */
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
