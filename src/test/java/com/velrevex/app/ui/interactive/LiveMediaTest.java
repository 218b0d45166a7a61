/*
 * Drives the live room's media controls as the anchor while a second participant, the watcher,
 * listens on its own socket to what the signalling server pushes. Each test calls enter() first,
 * which opens the room and waits until the watcher has seen the anchor. It then taps controls in
 * the landscape or portrait controller fragment and waits on the watcher's pushes, on the
 * landscape view model, or on engine and window state. Tests that need a tap throttle to pass swap
 * RxJava's computation scheduler for a TestScheduler; close() resets it through LiveRoom.
 */
package com.velrevex.app.ui.interactive;

import static com.velrevex.app.ui.interactive.LiveRoom.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.util.PeerConnectionUtils;
import com.velrevex.sdk.webrtc.v2.VenueEngine;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mediasoup.droid.Consumer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * J36 (switch camera, state pushed to everyone), J37 screen share, J38 broadcast, J39 layout and
 * rotation, J42 silence incoming audio: the live room's media controls against the signalling
 * stand-in, watched by a second participant.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaTest {
    private LiveRoom room;
    /**
     * Stays null if enter() fails before the watcher joins, which close() allows for.
     */
    private LiveRoom.Peer watcher;

    @After
    public void close() {
        if (watcher != null) {
            watcher.close();
        }
        room.close();
    }

    @Test
    public void micStateReachesEveryParticipantAndCameraSwitches() throws Exception {
        enter();
        click(landscape(), R.id.linearMic);
        // opt gives null until the anchor's entry in a locations push carries the field, so only
        // an explicit false passes.
        await(() -> Boolean.FALSE.equals(watcher.seen().opt("audioEnable")));
        // the stand-in's push reached the app itself too
        await(() -> landscapeModel().micRes.get() == R.drawable.venue_mic_off);
        click(landscape(), R.id.imageSwitchCamera);
        // Switching the camera flips the engine's preferred face, kept in a static field, to rear.
        await(() -> "Rear".equals(ReflectionHelpers.getStaticField(PeerConnectionUtils.class, "mPreferCameraFace")));
    }

    @Test
    public void sharingTheScreenAndStoppingFromTheFloatingWindow() throws Exception {
        enter();
        shareScreen();
        View floating = floatingWindow();
        assertNotNull(floating);
        // While sharing, the share button's text reads as the stop label.
        assertEquals("停止共享", landscapeModel().screenShareText.get());
        // the user is in another app while sharing; stopping from the floating window brings the room back
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                room.activity.getPackageName(), 1, null);
        // Marks the app as backgrounded, so stopping the share must start LiveActivity again,
        // which roomBroughtBack checks.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) room.activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        TestSupport.tap(floating.findViewById(R.id.txtStop));
        // All three must hold: the share is gone for the watcher, the overlay is removed, and the
        // room is relaunched.
        await(() -> !watcher.screenShared() && floatingWindow() == null && roomBroughtBack());
        assertEquals("共享屏幕", landscapeModel().screenShareText.get());
    }

    @Test
    public void stoppingTheShareFromTheRoom() throws Exception {
        // the share button ignores a second tap within a second: the test moves that clock
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer, the throttle included, now runs on this clock, which
        // moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        enter();
        shareScreen();
        // One second clears the throttle, so the next tap counts as a new tap and not a repeat.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        click(landscape(), R.id.linearShare);
        await(() -> !watcher.screenShared() && floatingWindow() == null && "共享屏幕".equals(landscapeModel().screenShareText.get()));
    }

    /** Taps the room's share button and agrees to the capture, until the stand-in holds the share. */
    private void shareScreen() {
        // Overlay permission granted so the service can add its floating stop window.
        ShadowSettings.setCanDrawOverlays(true);
        click(landscape(), R.id.linearShare);
        // The share tap asks the system for capture with startActivityForResult; wait until that
        // request is queued.
        await(() -> shadowOf(room.activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(room.activity).getNextStartedActivityForResult();
        assertEquals(3, capture.requestCode);
        // the user agrees: the system answers with the projection token
        Bundle token = new Bundle();
        // The extra key under which the system returns the projection binder.
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(room.activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(token));
        // The service has built its MediaProjection from the result.
        assertNotNull(room.service.getMediaProjection());
        await(() -> watcher.screenShared());
    }

    @Test
    public void startingAndStoppingTheBroadcast() throws Exception {
        // the live button ignores a second tap within a second: the test moves that clock
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        enter();
        // The activity-scoped model that holds the countdown and the touch blocker.
        LiveViewModel live = ViewModelProviders.of(room.activity).get(LiveViewModel.class);
        click(landscape(), R.id.liveButton);
        // A countdown shows first, before the server is told the broadcast has started.
        await(() -> live.imageCountDownVisibility.get() == View.VISIBLE);
        await(() -> watcher.got("onStartLive"));
        // After the countdown, the button reads as the end label and the touch blocker is gone.
        await(() -> "结束直播".equals(landscapeModel().liveButtonText.get()) && live.touchBlockingVisibility.get() == View.GONE);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        click(landscape(), R.id.liveButton);
        // The second tap asks for confirmation; btnExitRoom confirms the stop.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnExitRoom));
        await(() -> watcher.got("onStopLive") && "开始直播".equals(landscapeModel().liveButtonText.get()));
    }

    @Test
    public void changingTheLayoutAndRotatingTheScreen() throws Exception {
        enter();
        click(landscape(), R.id.imageSwitchLayout);
        // the second entry the stand-in offers is the speaker layout (type 2)
        ListView layouts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 1 with id 1 picks the second entry of the list.
        layouts.performItemClick(null, 1, 1);
        await(() -> watcher.got("onChangeLayout", "\"currentLayout\":2") && landscapeModel().imageSwitchLayoutRes.get() == R.drawable.venue_switch_layout_3);
        // Shrink asks for portrait; rotate waits for that request before applying it.
        click(landscape(), R.id.btnShrink);
        rotate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        // In portrait, the landscape controller is hidden and the portrait one shown.
        assertTrue(landscape().isHidden() && !portrait().isHidden());
        click(portrait(), R.id.imageEnlarge);
        rotate(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "+land");
        assertTrue(!landscape().isHidden() && portrait().isHidden());
    }

    @Test
    public void silencingIncomingAudioPausesTheRemoteAudio() throws Exception {
        enter();
        // The audio consumer exists only once the remote audio is being consumed.
        await(() -> audioConsumer() != null);
        click(landscape(), R.id.imageMute);
        // Asserted without a wait, so the pause happens within the tap.
        assertTrue(audioConsumer().isPaused());
        assertEquals(R.drawable.venue_speaker_off, landscapeModel().volumRes.get());
    }

    /** The host enters (LiveRoom.enter waits until its media is up) and a second participant joins to watch the pushes. */
    private void enter() throws Exception {
        room = LiveRoom.enter(Role.Anchor);
        watcher = new LiveRoom.Peer(room, "Bob");
        // seen() is non-empty once a locations push has listed the anchor's session.
        await(() -> watcher.seen().length() > 0);
    }

    /**
     * Applies a rotation the activity asked for: wait for the requested orientation, switch
     * resource qualifiers, deliver the configuration change, then run fragment transactions until
     * none are left, since executePendingTransactions returns true while it ran any.
     */
    private void rotate(int requested, String qualifiers) {
        await(() -> room.activity.getRequestedOrientation() == requested);
        RuntimeEnvironment.setQualifiers(qualifiers);
        room.controller.configurationChange();
        await(() -> !room.activity.getSupportFragmentManager().executePendingTransactions());
    }

    private ControllerFragment landscape() {
        return room.find(LandscapeFragment.class);
    }

    private ControllerFragment portrait() {
        return room.find(PortraitFragment.class);
    }

    private LandscapeViewModel landscapeModel() {
        return ViewModelProviders.of(landscape()).get(LandscapeViewModel.class);
    }

    private void click(Fragment fragment, int id) {
        room.tapControl(fragment.getView().findViewById(id));
    }

    /**
     * Scans the views the service added to its window manager for one holding the stop button;
     * null if none.
     */
    private View floatingWindow() {
        WindowManager wm = (WindowManager) room.service.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            if (view.findViewById(R.id.txtStop) != null) {
                return view;
            }
        }
        return null;
    }

    /** Whether LiveActivity was started again (ACTION_MAIN), after the intents started before it. */
    private boolean roomBroughtBack() {
        // Consumes the started-activity queue up to the first match and leaves later intents
        // queued; a false result means the queue was drained.
        for (Intent i; (i = shadowOf(room.activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_MAIN.equals(i.getAction()) && LiveActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private Consumer audioConsumer() {
        // Reads the engine's RTC client, then its mediasoup wrapper, then that wrapper's audio
        // consumer, each by field name; null until a consumer is set.
        Object mediasoup = ReflectionHelpers.getField(ReflectionHelpers.getField(VenueEngine.getInstance(), "mRTCClient"), "mIMediasoup");
        return ReflectionHelpers.getField(mediasoup, "mAudioConsumer");
    }
}
