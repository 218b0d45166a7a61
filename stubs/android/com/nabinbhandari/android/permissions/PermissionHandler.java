// Stand-in for the nabinbhandari permissions helper's PermissionHandler (not served here): the
// answer to a Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Some of the permissions were refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
