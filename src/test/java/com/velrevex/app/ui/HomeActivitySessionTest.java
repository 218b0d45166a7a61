/*
 * Checks how the home screen reacts to IM session events fired through IMSessionEvents. A sign-in
 * elsewhere shows a tip; after a delay the stored token is cleared, the screen finishes and
 * EntranceActivity starts. With a LiveActivity on the app's activity stack, the same event leaves
 * the token in place. Connection loss and recovery toggle the network-error banner in
 * HomeFragment, with the device's network state set to match each event.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.ui.Session.awaitDialog;
import static com.velrevex.app.ui.Session.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.IMSessionEvents;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.ui.fragment.HomeFragment;
import com.velrevex.app.ui.interactive.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J05: the IM service ends the session or loses the connection while the home screen is open. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivitySessionTest {

    private static HomeActivity loggedInHome() {
        Session.signIn("Ann");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void signInElsewhereShowsTheTipThenLogsOut() {
        HomeActivity home = loggedInHome();
        IMSessionEvents.signInElsewhere();
        awaitDialog(home.getString(R.string.VenueAccountLoginOnOtherDevices));
        // Advancing the main looper two seconds lets the delayed logout run after the tip has been
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", VenueApplication.getUserInfo().getToken());
        assertTrue(home.isFinishing());
        assertEquals(EntranceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void insideALiveRoomHomeLeavesTheSessionAlone() {
        loggedInHome();
        // LiveActivity is only constructed and pushed onto the app's own activity stack, without
        // running its lifecycle.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).get();
        VenueApplication.stack().pushActivity(live);
        IMSessionEvents.signInElsewhere();
        // Three seconds is longer than the two the logout needs above, so a logout would have
        // happened by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The live screen is taken off the stack again, so later code does not see it on top.
        VenueApplication.stack().endActivity(live);
        assertFalse(VenueApplication.getUserInfo().getToken().isEmpty());
    }

    @Test
    public void disconnectAndReconnectReachTheHomeFragment() {
        HomeActivity home = loggedInHome();
        View error = null;
        // The banner is looked up in the HomeFragment attached to the home screen; error stays
        // null if no such fragment exists.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                error = fragment.getView().findViewById(R.id.txtNetWorkError);
            }
        }
        View banner = error;
        // Each IM connection event is paired with a matching device network state, so both sources
        // agree when the banner updates.
        network(NetworkInfo.State.DISCONNECTED);
        IMSessionEvents.connection(false);
        TestSupport.await(() -> banner.getVisibility() == View.VISIBLE);
        network(NetworkInfo.State.CONNECTED);
        IMSessionEvents.connection(true);
        TestSupport.await(() -> banner.getVisibility() == View.GONE);
    }

    /**
     * Sets every NetworkInfo that the connectivity service reports to the given state through its
     * shadow.
     */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) VenueApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
    }
}
