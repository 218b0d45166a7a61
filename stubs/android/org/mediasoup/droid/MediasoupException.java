// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

/**
 * A failed mediasoup operation.
 */
public class MediasoupException extends Exception {
    public MediasoupException(String message) {
        super(message);
    }
}
