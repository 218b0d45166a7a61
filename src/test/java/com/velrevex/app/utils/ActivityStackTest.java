/*
 * Exercises ActivityStack with activities built by Robolectric. Each test pushes real activities,
 * calls one stack method, then checks which activities are finishing, what onPickTop returns and
 * which activity the application was asked to start next. nextStarted removes the intent it
 * returns from the application's started-activity queue. Calling it before the action under test
 * therefore discards anything queued during setup.
 */
package com.velrevex.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * Reads the next intent from the shadow application's started-activity queue and removes it,
     * so two calls in a row return different intents.
     */
    private Intent nextStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void finishActivityExceptOneKeepsOnlyThatClass() {
        ActivityStack stack = new ActivityStack();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity kept = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        stack.pushActivity(plain);
        stack.pushActivity(kept);

        // Only kept is a FragmentActivity, so it alone stays unfinished and is left as the top of
        // the stack.
        stack.finishActivityExceptOne(FragmentActivity.class);

        assertTrue(plain.isFinishing());
        assertFalse(kept.isFinishing());
        assertSame(kept, stack.onPickTop());
    }

    @Test
    public void screensThatFinishedByThemselvesLeaveTheTop() {
        ActivityStack stack = new ActivityStack();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        stack.pushActivity(first);
        stack.pushActivity(second);

        // The activity finishes itself without going through the stack, yet onPickTop skips it and
        // returns first. After endActivity(first) nothing is left, and onPickTop gives null.
        second.finish();

        assertSame(first, stack.onPickTop());
        stack.endActivity(first);
        assertNull(stack.onPickTop());
    }

    @Test
    public void logoutClosesEverythingAndOpensEntrance() {
        ActivityStack stack = new ActivityStack();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        stack.pushActivity(home);
        stack.pushActivity(settings);
        // Drains any intent queued by the setup calls above, so the nextStarted call after
        // onLogout sees the intent that onLogout started.
        nextStarted();

        stack.onLogout();

        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals("com.velrevex.app.ui.EntranceActivity", nextStarted().getComponent().getClassName());
        assertFalse(stack.isInteracting());
    }

    @Test
    public void closingAJoinScreenOpenedFromALinkRestartsTheApp() {
        ActivityStack stack = new ActivityStack();
        Activity join = Robolectric.buildActivity(Activity.class).setup().get();
        stack.pushActivity(join);

        // A lone join activity is finished, and the splash activity is expected as the next
        // started intent.
        stack.endJoinActivity(join);

        assertTrue(join.isFinishing());
        assertEquals("com.velrevex.app.ui.SplashActivity", nextStarted().getComponent().getClassName());
    }
}
