package com.velrevex.app;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock as on a device for the threads that pace themselves with SystemClock.sleep (the
 * signalling threads sample stats every 100 ms): the sleep takes real time. Robolectric's own clock
 * only moves its fake time on, so such a thread would spin and flood the main looper.
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
