/*
 * Runs onCreate, then asks for camera permission when needed, then openCamera, then
 * onActivityResult, which replies to the caller and finishes. The photo's path is created before
 * the camera starts and kept in mPhotoPath, which onSaveInstanceState preserves in case the
 * activity is recreated while the camera is open.
 */
package com.velrevex.certificatelibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo of a certificate (ID card side or business licence) with the system camera and
 * hands the photo's path back to the screen that started it. The result Intent carries the
 * certificate type (getRequestCode) and the path (getResult); a cancelled or empty capture ends
 * with RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    /**
     * Request code the caller's onActivityResult sees.
     */
    public static final int REQUEST_CODE = 0x11;
    /**
     * These codes are used only inside this activity, for the camera intent and the permission
     * request.
     */
    private static final int CAPTURE_CODE = 0x12;
    private static final int PERMISSION_CODE = 0x13;
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority covers the photo's directory.
     */
    private static final String AUTHORITY = "com.velrevex.app.file";
    /**
     * The same key carries the requested type in and the type of the result back out.
     */
    private static final String EXTRA_TYPE = "take_type";
    private static final String EXTRA_RESULT = "result";
    private static final String STATE_PATH = "photo_path";

    private int mType;
    private String mPhotoPath;

    static void navToCamera(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The certificate type of the result (CertificateUtils.TYPE_*), 0 without one.
     */
    public static int getRequestCode(Intent data) {
        // 0 stands for "no type", since the TYPE_* constants start at 1.
        return data == null ? 0 : data.getIntExtra(EXTRA_TYPE, 0);
    }

    /**
     * Path of the photo taken, or null.
     */
    public static String getResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // On recreation a capture is already under way; calling openCamera again would start a
        // second one with a new file.
        if (savedInstanceState != null) {
            // the camera is already open; its result comes to onActivityResult
            mPhotoPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        // Below API 23 the camera permission is granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CODE);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_CODE) {
            return;
        }
        // An empty grantResults array, as from an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void openCamera() {
        // The photos go in the app's private files directory; the result of mkdirs isn't checked.
        File dir = new File(getFilesDir(), "certificate");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: type 2 gives certificate_2_<current millis>.jpg; the timestamp keeps each
        // capture's name distinct.
        File photo = new File(dir, "certificate_" + mType + "_" + System.currentTimeMillis() + ".jpg");
        mPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAPTURE_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this saved path, a recreated activity would see null in onActivityResult and
        // return RESULT_CANCELED.
        outState.putString(STATE_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE_CODE) {
            return;
        }
        File photo = mPhotoPath == null ? null : new File(mPhotoPath);
        // RESULT_OK alone isn't enough: a missing or empty file has length 0 and counts as a
        // failed capture.
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            Intent result = new Intent();
            result.putExtra(EXTRA_TYPE, mType);
            result.putExtra(EXTRA_RESULT, mPhotoPath);
            setResult(RESULT_OK, result);
        } else {
            if (photo != null) {
                // Deletes the empty or partial file so failed captures don't pile up.
                photo.delete();
            }
            setResult(RESULT_CANCELED);
        }
        // Both branches finish the activity, so control always goes back to the caller.
        finish();
    }
}
