package com.velrevex.certificatelibrary;

import android.app.Activity;

/**
 * Starts the certificate photo for the given screen. The screen's onActivityResult gets
 * CameraActivity.REQUEST_CODE with the type below (CameraActivity.getRequestCode) and the photo
 * path (CameraActivity.getResult).
 */
public class CertificateUtils {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int TYPE_BUSINESS_LICENSE_PORTRAIT = 3;

    public static void frontIdCard(Activity activity) {
        CameraActivity.navToCamera(activity, TYPE_IDCARD_FRONT);
    }

    public static void backIdCard(Activity activity) {
        CameraActivity.navToCamera(activity, TYPE_IDCARD_BACK);
    }

    public static void businessLicensePortrait(Activity activity) {
        CameraActivity.navToCamera(activity, TYPE_BUSINESS_LICENSE_PORTRAIT);
    }
}
