package com.velrevex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velrevex.app.ui.viewmodel.ActivityDelegation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's own stack of open screens (those that called pushActivity), newest last. Screens are
 * closed through it for back, logout and "go to start" navigation. Screens that finished by
 * themselves are dropped from it as they are met.
 */
public class ActivityStack {
    /**
     * Screens are named, not imported, so that this class does not depend on the screens.
     */
    private static final String START_PAGE = "com.velrevex.app.ui.EntranceActivity";
    private static final String LAUNCHER_PAGE = "com.velrevex.app.ui.SplashActivity";
    private static final String LIVE_PAGE = "com.velrevex.app.ui.interactive.LiveActivity";

    /**
     * A screen's view model that waits for the screen's activity results.
     */
    private static final Map<Activity, WeakReference<ActivityDelegation>> sDelegations = new WeakHashMap<>();

    private final List<Activity> mActivities = new ArrayList<>();
    private Context mAppContext;

    public void pushActivity(Activity activity) {
        if (mAppContext == null) {
            mAppContext = activity.getApplicationContext();
        }
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    /**
     * Takes the screen off the stack and closes it.
     */
    public void endActivity(Activity activity) {
        mActivities.remove(activity);
        synchronized (sDelegations) {
            sDelegations.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes the join screen. If no screen of the app is left under it (it was opened from a
     * link), the app starts again from its launcher screen, which picks home or entrance.
     */
    public void endJoinActivity(Activity activity) {
        if (mAppContext == null) {
            mAppContext = activity.getApplicationContext();
        }
        endActivity(activity);
        if (alive().isEmpty()) {
            startPage(LAUNCHER_PAGE);
        }
    }

    /**
     * Back to the entrance screen: every other screen closes, and the entrance screen opens if it
     * is not on the stack.
     */
    public void gotoStartPage() {
        boolean hasStartPage = false;
        for (Activity activity : alive()) {
            if (START_PAGE.equals(activity.getClass().getName())) {
                hasStartPage = true;
            } else {
                endActivity(activity);
            }
        }
        if (!hasStartPage) {
            startPage(START_PAGE);
        }
    }

    /**
     * Closes every screen except those of the given class.
     */
    public void finishActivityExceptOne(Class<? extends Activity> reservePage) {
        for (Activity activity : alive()) {
            if (activity.getClass() != reservePage) {
                endActivity(activity);
            }
        }
    }

    /**
     * Closes every screen except those of either given class.
     */
    public void finishActivityExceptOne(Class<? extends Activity> reservePage, Class<? extends Activity> exception) {
        for (Activity activity : alive()) {
            if (activity.getClass() != reservePage && activity.getClass() != exception) {
                endActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : alive()) {
            endActivity(activity);
        }
    }

    /**
     * After the account is logged out, the user lands on the entrance screen with no other screen
     * left open.
     */
    public void onLogout() {
        gotoStartPage();
    }

    /**
     * The newest open screen on the stack, or null.
     */
    public Activity onPickTop() {
        List<Activity> activities = alive();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * True while a live room (interaction) screen is open.
     */
    public boolean isInteracting() {
        for (Activity activity : alive()) {
            if (LIVE_PAGE.equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets a view model receive the results of screens it starts from the given activity.
     */
    public static void registerActivityResultDelegation(Activity activity, ActivityDelegation delegation) {
        synchronized (sDelegations) {
            sDelegations.put(activity, new WeakReference<>(delegation));
        }
    }

    /**
     * Passes an activity result on to the view model registered for that activity, if any.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ActivityDelegation delegation;
        synchronized (sDelegations) {
            WeakReference<ActivityDelegation> ref = sDelegations.get(activity);
            delegation = ref == null ? null : ref.get();
        }
        if (delegation != null) {
            delegation.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Drops screens that have finished, and returns a copy of the rest, oldest first.
     */
    private List<Activity> alive() {
        Iterator<Activity> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
        return new ArrayList<>(mActivities);
    }

    private void startPage(String className) {
        if (mAppContext == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(mAppContext, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppContext.startActivity(intent);
    }
}
