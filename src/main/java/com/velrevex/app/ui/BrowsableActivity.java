/*
 * Handles an incoming link by extracting roomId and password from its data string and starting
 * JoinActivity in a new task with them, finishing itself on every path. A missing data string,
 * either missing key, or an interaction already in progress ends it without starting anything.
 */
package com.velrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrevex.app.VenueApplication;

public class BrowsableActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getDataString();
        if (!TextUtils.isEmpty(url)) {
            if (VenueApplication.stack().isInteracting()) {
                finish();
                return;
            }
            Intent intent1 = new Intent(this, JoinActivity.class);
            // the link carries roomId and password as query parameters
            int roomIdAt = url.indexOf("roomId=");
            int pwdAt = url.indexOf("password=");
            if (roomIdAt < 0 || pwdAt < 0) {
                finish();
                return;
            }
            int roomIdStart = roomIdAt + "roomId=".length();
            int pwdStart = pwdAt + "password=".length();
            // Each value runs up to the character before the other key when that key comes later,
            // otherwise to the end; e.g. "x?roomId=42&password=abc" yields "42" and "abc".
            // Math.max keeps the range non-negative when the keys are adjacent.
            int roomIdEnd = roomIdAt < pwdAt ? Math.max(roomIdStart, pwdAt - 1) : url.length();
            int pwdEnd = pwdAt < roomIdAt ? Math.max(pwdStart, roomIdAt - 1) : url.length();
            String roomId = url.substring(roomIdStart, roomIdEnd);
            String pwd = url.substring(pwdStart, pwdEnd);
            intent1.putExtra("roomId", roomId);
            intent1.putExtra("password", pwd);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        }else {
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
