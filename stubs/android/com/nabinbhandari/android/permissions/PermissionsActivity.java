// Stand-in for the nabinbhandari permissions helper's request screen (not served here): asks
// Android for the permissions and hands the answer to the pending PermissionHandler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            finishWith(new ArrayList<>());
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        finishWith(denied);
    }

    private void finishWith(ArrayList<String> denied) {
        PermissionHandler handler = Permissions.sPendingHandler;
        Permissions.sPendingHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(this, denied);
        }
    }
}
