// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.io.File;
import java.io.IOException;

/**
 * Plays frames from a video file; the file must exist.
 */
public class FileVideoCapturer extends BaseCapturer {
    public FileVideoCapturer(String inputFile) throws IOException {
        if (!new File(inputFile).isFile()) {
            throw new IOException("Could not open video file: " + inputFile);
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
