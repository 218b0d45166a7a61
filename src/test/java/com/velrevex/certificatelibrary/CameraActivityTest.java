/*
 * Follows the certificate photo flow from a caller, through CameraActivity, to the system camera
 * intent. CertificateUtils.frontIdCard starts CameraActivity for a result. CameraActivity then
 * asks for an image capture into a content URI. When the capture result arrives, it finishes with
 * the photo's path, or it cancels if no file was written. Camera permission is granted first so
 * that CameraActivity reaches the capture request during setup.
 */
package com.velrevex.certificatelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void frontIdCardPhotoPathComesBackToTheCaller() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        CertificateUtils.frontIdCard(caller);
        ShadowActivity.IntentForResult toCamera = shadowOf(caller).getNextStartedActivityForResult();
        // The caller sees the shared REQUEST_CODE. The kind of photo travels inside the result
        // intent and is read back with getRequestCode.
        assertEquals(CameraActivity.REQUEST_CODE, toCamera.requestCode);

        // Building CameraActivity from the caller's intent and running setup is enough for it to
        // launch the capture intent.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup();
        CameraActivity camera = controller.get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a content URI from the provider with this authority, not a plain
        // file path.
        assertEquals("com.velrevex.app.file", output.getAuthority());

        // the camera app writes the photo where it was told
        File photo = new File(new File(camera.getFilesDir(), "certificate"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK arrives with no data intent, so the photo can only be found through the file
        // written above.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(CertificateUtils.TYPE_IDCARD_FRONT, CameraActivity.getRequestCode(result));
        assertEquals(photo.getAbsolutePath(), CameraActivity.getResult(result));
    }

    @Test
    public void captureWithoutAPhotoIsCancelled() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class);
        // Builds the intent by hand with only a take_type extra instead of going through
        // CertificateUtils.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent.putExtra("take_type", 3)).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();

        // the camera app reports success but wrote no photo
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertTrue(camera.isFinishing());
        // A success reported with no file behind it comes back to the caller as RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
