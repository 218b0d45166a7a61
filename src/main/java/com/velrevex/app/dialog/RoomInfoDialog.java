/*
 * Shows a bottom sheet with a room's name and ID and its role-dependent passwords, and lets the
 * user copy an invitation text or start a share. The constructor sets up a fullscreen, immersive
 * window and finds the views; show() then fills them from a RoomInfo and wires the copy and share
 * rows to OnRoomInfoListener. The background tap, copy and share all close through dismiss(),
 * which posts a HideStatusEvent on the default EventBus before the window is removed.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议信息展示
 **/
public class RoomInfoDialog extends Dialog implements CancelAdapt {

    private View view;
    private TextView txtRoomId, txtRoomName, txtAnchorPassword, txtAssistantPassword, txtAdminPassword;
    private LinearLayout linearCopy, linearAnchor, linearAdmin, linearBar, linearShareLive;
    /**
     * Formats the meeting begin time as year-month-day and 24-hour hour:minute in the device
     * locale for the copied invitation.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private RoomInfo roomInfo;

    public RoomInfoDialog(Context context) {
        super(context, R.style.VenueInvitb);
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Hides the navigation bar in immersive mode and sets the fullscreen flag, so the
            // status bar stays hidden while the sheet is open.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_info_view, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);

        txtRoomName = view.findViewById(R.id.txtRoomName);
        txtRoomId = view.findViewById(R.id.txtRoomId);
        txtAnchorPassword = view.findViewById(R.id.txtAnchorPassword);
        txtAssistantPassword = view.findViewById(R.id.txtAssistantPassword);
        txtAdminPassword = view.findViewById(R.id.txtAdminPassword);
        linearCopy = view.findViewById(R.id.linearCopy);
        linearShareLive = view.findViewById(R.id.linearShareLive);
        linearAnchor = view.findViewById(R.id.linearAnchor);
        linearAdmin = view.findViewById(R.id.linearAdmin);
        linearBar = view.findViewById(R.id.linearBar);
    }


    /**
     * roomInfo must be non-null; its role and texts are read immediately.
     */
    public void show(RoomInfo roomInfo, OnRoomInfoListener onRoomInfoListener) {
        super.show();
        // linearBar becomes visible only when the slide-in animation ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearBar.setAnimation(animation);

        this.roomInfo = roomInfo;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Admin sees both the admin and anchor password rows, Anchor sees only the anchor row; for
        // other roles both rows keep their layout visibility, while the assistant password text is
        // filled for every role.
        if (roomInfo.getRole() == Role.Admin) {
            linearAdmin.setVisibility(View.VISIBLE);
            linearAnchor.setVisibility(View.VISIBLE);
        } else if (roomInfo.getRole() == Role.Anchor) {
            linearAnchor.setVisibility(View.VISIBLE);
        }

        txtRoomName.setText(roomInfo.getMeetingName());
        txtRoomId.setText(roomInfo.getRoomId());
        txtAssistantPassword.setText(roomInfo.getAssistantPwd());
        txtAnchorPassword.setText(roomInfo.getAnchorPwd());
        txtAdminPassword.setText(roomInfo.getAdminPwd());

        linearCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, so the HideStatusEvent is posted before the listener handles the
                // text.
                dismiss();
                // Builds the invitation from the current user's nick name, the meeting name, the
                // begin time (epoch milliseconds turned into a Date and formatted by SDF), the
                // room ID, the assistant password and the invite link.
                String content = String.format(Locale.CHINESE, "%s  诚邀您参加安排的Venue会议。\n\n主题：《%s》\n时间：%s\n\n房间  ID：%s\n密码：%s\n\n也可以通过下方链接加入互动\n加入链接：%s", VenueApplication.getUserInfo().getNickName(), roomInfo.getMeetingName(), SDF.format(new Date(roomInfo.getBeginTime())), roomInfo.getRoomId(), roomInfo.getAssistantPwd(), roomInfo.getInviteUrl());
                onRoomInfoListener.onCopyRoomInfo(content);
            }
        });

        linearShareLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet before handing the share action to the listener.
                dismiss();
                onRoomInfoListener.onShare();
            }
        });
    }

    /**
     * The background tap, copy and share all end here, so the HideStatusEvent is posted once per
     * close before the window is removed.
     */
    @Override
    public void dismiss(){
        // 关闭窗口隐藏状态栏
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    /**
     * Callbacks for the two actions; both run after the dialog has started closing.
     */
    public interface OnRoomInfoListener {
        void onCopyRoomInfo(String info);
        void onShare();
    }

}
