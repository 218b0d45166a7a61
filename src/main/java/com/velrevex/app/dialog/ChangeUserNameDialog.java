/*
 * Shows a full-width bottom panel where the user enters a new display name for a session. The
 * constructor sets up the window and finds the views once, while show(sessionId) attaches the
 * confirm and cancel handlers. A confirmed name goes to VenueEngine, and the string it returns is
 * stored as the user's nickname. Every close goes through the overridden dismiss, which clears the
 * input and posts a HideStatusEvent.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.sdk.webrtc.v2.VenueEngine;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserNameDialog extends Dialog {

    private EditText editChangeUserName;
    private TextView txtChangeUserName;
    private TextView txtCancle;
    private RelativeLayout frameOption;

    public ChangeUserNameDialog(Context context) {
        super(context, R.style.VenueInvitb);
        // Must come before getDecorView and setContentView. Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View viewChange = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_user_name, null);
        setContentView(viewChange);

        editChangeUserName = findViewById(R.id.editChangeUserName);
        txtChangeUserName = findViewById(R.id.txtChangeUserName);
        txtCancle = findViewById(R.id.txtCancle);
        frameOption = findViewById(R.id.frameOption);

        // A tap on frameOption closes the dialog the same way cancel does, through the overridden
        // dismiss.
        frameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {

        // Cleared on every close, so a reopened dialog starts with an empty field instead of the
        // last attempt.
        editChangeUserName.setText("");

        EventBus.getDefault().post(new HideStatusEvent());

        super.dismiss();
    }

    public void show(final String sessionId) {

        super.show();

        // The listeners are set after super.show and replaced on each call, so the captured
        // sessionId is the one from the latest show.
        txtChangeUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and the tap
                // returns without closing the dialog.
                String name = editChangeUserName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                } else {
                    String changeName = VenueEngine.getInstance().changeUserName(name, sessionId);
                    // Stores the value returned by changeUserName rather than the typed text, so
                    // the local nickname follows what the engine hands back.
                    VenueApplication.getUserInfo().setNickName(changeName);
                    dismiss();
                }
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
