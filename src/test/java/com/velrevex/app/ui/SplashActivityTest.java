/*
 * Launches the splash screen as the launcher does and checks three starts: the privacy panel's
 * links and exit button, agreeing and moving on to the entrance screen and its two buttons, and a
 * newer version that is downloaded and offered for install. Before each test, storage and
 * phone-state permissions are granted on the application's shadow. launch builds and resumes a
 * fresh splash each time.
 */
package com.velrevex.app.ui;

import static com.velrevex.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the privacy overlay (J01), the version check (J02) and the way on to the entrance
 * screen when no session is stored (J04).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void grantStartPermissions() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private static SplashActivity launch() {
        // A MAIN intent with the LAUNCHER category, as the home screen uses to open the app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void privacyOverlayOpensTheTermsAndExits() {
        SplashActivity splash = launch();
        // With no consent stored, the privacy panel shows on launch.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.privacyAuthority).getVisibility());

        TestSupport.tap(splash.findViewById(R.id.txtTermsService));
        // getNextStartedActivity removes the intent it returns, so the next call reads the privacy
        // link's intent, not this one.
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://console.example/contract.html", terms.getStringExtra("url"));
        TestSupport.tap(splash.findViewById(R.id.txtPrivacyPolicy));
        assertEquals("https://console.example/privacy.html", shadowOf(splash).getNextStartedActivity().getStringExtra("url"));

        TestSupport.tap(splash.findViewById(R.id.txtExitApp));
        // The exit link finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingGoesOnToTheEntranceAndItsButtons() {
        SplashActivity splash = launch();
        TestSupport.tap(splash.findViewById(R.id.txtAgree));
        // Agreeing stores the consent in the cached user info, so later launches skip the panel.
        assertTrue(VenueApplication.getUserInfo().isPrivacyPolicy());
        assertEquals(View.GONE, splash.findViewById(R.id.privacyAuthority).getVisibility());

        // the stand-in answers the app's own version, so the splash moves on after its 3 s
        await(() -> {
            // Each round advances the main looper's clock by 500 ms. The splash's delayed step
            // therefore runs after about six rounds, which idle() alone would not reach.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());

        Activity entrance = Robolectric.buildActivity(EntranceActivity.class, next).setup().get();
        TestSupport.tap(entrance.findViewById(R.id.btnLogin));
        // Runs the work the tap posted before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tap(entrance.findViewById(R.id.btnJoin));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JoinActivity.class.getName(), shadowOf(entrance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() {
        // Consent stored before launch so the panel stays hidden.
        VenueApplication.getUserInfo().setPrivacyPolicy(true);
        // Set only for this launch. The finally block clears it so later tests in the same JVM do
        // not see it.
        System.setProperty("venue.app.version", "2.2.0");
        try {
            SplashActivity splash = launch();
            // consent given on an earlier launch: the panel stays hidden
            assertEquals(View.GONE, splash.findViewById(R.id.privacyAuthority).getVisibility());
            // The update dialog shows only after the version check answers, so the test waits for
            // it.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            TestSupport.tap(dialog.findViewById(R.id.btnUpdateVersion));
            await(() -> {
                // peek does not remove the intent, so the loop can keep checking until the
                // download finishes and the install intent appears.
                Intent install = shadowOf(splash).peekNextStartedActivity();
                return install != null && Intent.ACTION_INSTALL_PACKAGE.equals(install.getAction());
            });
            // The intent is consumed here and must carry the APK MIME type.
            assertEquals("application/vnd.android.package-archive", shadowOf(splash).getNextStartedActivity().getType());
        } finally {
            System.clearProperty("venue.app.version");
        }
    }
}
