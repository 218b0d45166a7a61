/*
 * Lets an activity hand its result and key-down callbacks to another object.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Intent;
import android.view.KeyEvent;

public interface ActivityDelegation {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean onKeyDown(int keyCode, KeyEvent event);
}
