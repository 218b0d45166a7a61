/*
 * Plays a frame animation from AnimationsContainer on an ImageView while Robolectric's main looper
 * is paused. The test advances the clock by hand, first to see the drawable change and then to see
 * the stop listener fire exactly once.
 */
package com.velrevex.dialoglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnimationsContainerTest {

    @Test
    public void loadingAnimationStepsThroughTheFramesUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        activity.setContentView(imageView);

        AnimationsContainer.FramesSequenceAnimation animation = AnimationsContainer
                .getInstance(R.array.face_scan_anim, 25).createProgressDialogAnim(imageView);
        AtomicInteger stopped = new AtomicInteger();
        animation.setOnAnimStopListener(stopped::incrementAndGet);

        animation.start();
        // idle runs only the tasks already due, which shows the first frame without moving the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
        Drawable first = imageView.getDrawable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // assertNotSame compares identity, so any new drawable object passes, even one showing the
        // same image.
        assertNotSame(first, imageView.getDrawable());

        animation.stop();
        // The extra 100 ms lets any pending frame posts run after stop; the listener still must
        // have been called only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, stopped.get());
    }
}
