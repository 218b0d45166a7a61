/*
 * Builds a bottom share panel that turns room data into invitation or share texts and sends them
 * through one of several channels. The constructor picks the live or regular layout, creates a
 * CompositeDisposable with close handlers, and shows btnCantact only for a logged-in user. The
 * public show methods convert their input to a GetRoomInfoResp and an InvitbType, then call the
 * private show. That method fills title, description, link and message for the type, shows the
 * window and subscribes each channel button; every handler dismisses the dialog first and then
 * sends. dismiss disposes every subscription and sets the view fields to null.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.app.ui.InvitbActivity;
import com.velrevex.app.ui.LiveInvitbActivity;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.WXEngine;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class InvitbDialog extends Dialog {

    private TextView txtTitle;
    private Button btnWechat;
    private Button btnFirends;
    private Button btnCantact;
    private Button btnEmail;
    private Button btnLink;
    private TextView btnClose;
    /**
     * These four texts are filled by show and read by the button handlers when a button is
     * clicked, so they hold the values of the latest show call.
     */
    String title = "";
    String description = "";
    String link = "";
    String message = "";
    /**
     * Formats begin times to the minute, using the device's default locale.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Holds every click subscription, both the constructor's and those added in show, so a single
     * dispose in dismiss ends them all.
     */
    private CompositeDisposable disposable;
    /**
     * Stays RECOMMEND until show sets the type.
     */
    private InvitbType invitbType = InvitbType.RECOMMEND;
    private boolean isLive;
    private boolean isPortrait;

    public InvitbDialog(Context context, boolean isLive, boolean isPortrait) {
        super(context, R.style.VenueInvitb);
        this.isLive = isLive;
        this.isPortrait = isPortrait;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // Only the live variant forces fullscreen; the regular variant leaves this flag unset.
            if (isLive) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view;
        if (isLive) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_invitb_live_dialog_layout, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_invitb_dialog_layout, null);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setContentView(view);
        txtTitle = findViewById(R.id.txtTitle);
        btnWechat = findViewById(R.id.btnWechat);
        btnFirends = findViewById(R.id.btnFirends);
        btnCantact = findViewById(R.id.btnCantact);
        btnEmail = findViewById(R.id.btnEmail);
        btnLink = findViewById(R.id.btnLink);
        btnClose = findViewById(R.id.btnClose);
        disposable = new CompositeDisposable();
        disposable.add(RxView.clicks(view).subscribe(
                unit -> dismiss()
        ));
        disposable.add(RxView.clicks(btnClose).subscribe(
                unit -> dismiss()
        ));
        // The contact option needs both a token and a user id. If either is empty the button is
        // set GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(VenueApplication.getUserInfo().getToken()) && !TextUtils.isEmpty(VenueApplication.getUserInfo().getUserId())) {
            btnCantact.setVisibility(View.VISIBLE);
        } else {
            btnCantact.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public InvitbDialog(Context context) {
        this(context, false, false);
    }

    @Override
    public void dismiss() {
        // The null check matters because dismiss sets disposable to null, so a second dismiss
        // finds nothing to dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        SDF = null;
        txtTitle = null;
        btnWechat = null;
        btnFirends = null;
        btnCantact = null;
        btnEmail = null;
        btnLink = null;
        btnClose = null;
        EventBus.getDefault().post(new HideStatusEvent());

        super.dismiss();
    }

    public void showInvitb(GetRoomInfoResp roomInfoResp) {
        show(roomInfoResp, InvitbType.INVITE);
    }

    public void showShare(GetRoomInfoResp roomInfoResp) {
        show(roomInfoResp, InvitbType.SHARE);
    }

    /**
     * Copies the RoomInfo fields that show reads into a new GetRoomInfoResp. The room id string
     * goes through Integer.parseInt, so a non-numeric id throws NumberFormatException before
     * anything is shown.
     */
    public void showShare(RoomInfo getRoomInfoResp) {
        GetRoomInfoResp getRoomInfoResp1 = new GetRoomInfoResp();
        getRoomInfoResp1.setAssistantPwd(getRoomInfoResp.getAssistantPwd());
        getRoomInfoResp1.setId(Integer.parseInt(getRoomInfoResp.getRoomId()));
        getRoomInfoResp1.setBeginTime(getRoomInfoResp.getBeginTime());
        getRoomInfoResp1.setName(getRoomInfoResp.getMeetingName());
        getRoomInfoResp1.setWatchUrl(getRoomInfoResp.getWatchUrl());
        getRoomInfoResp1.setInviteUrl(getRoomInfoResp.getInviteUrl());
        show(getRoomInfoResp1, InvitbType.SHARE);
    }

    /**
     * Same conversion as showShare(RoomInfo); the only difference is that INVITE is passed on.
     */
    public void showInvitb(RoomInfo getRoomInfoResp) {
        GetRoomInfoResp getRoomInfoResp1 = new GetRoomInfoResp();
        getRoomInfoResp1.setAssistantPwd(getRoomInfoResp.getAssistantPwd());
        getRoomInfoResp1.setId(Integer.parseInt(getRoomInfoResp.getRoomId()));
        getRoomInfoResp1.setBeginTime(getRoomInfoResp.getBeginTime());
        getRoomInfoResp1.setName(getRoomInfoResp.getMeetingName());
        getRoomInfoResp1.setWatchUrl(getRoomInfoResp.getWatchUrl());
        getRoomInfoResp1.setInviteUrl(getRoomInfoResp.getInviteUrl());
        show(getRoomInfoResp1, InvitbType.INVITE);
    }

    /**
     * Passes no room data. The RECOMMEND case only sets the heading, so title, description, link
     * and message keep whatever values they already hold, which are empty on a new instance.
     */
    public void showRecommend() {
        show(null, InvitbType.RECOMMEND);
    }

    /**
     * The type-specific text and button visibility are set before super.show, so the panel is
     * correct when it first appears.
     */
    private void show(GetRoomInfoResp roomInfoResp, final InvitbType type) {
        invitbType = type;
        switch (invitbType) {
            case INVITE:
                txtTitle.setText("邀请互动");
                // INVITE hides btnFirends and SHARE hides btnEmail; no case sets either button
                // back to VISIBLE.
                btnFirends.setVisibility(View.GONE);
                title = String.format(Locale.CHINESE, "%s  诚邀您参加安排的星桥会议直播。", VenueApplication.getUserInfo().getNickName());
                link = roomInfoResp.getInviteUrl();
                // new Date reads the begin time as epoch milliseconds, and SDF formats the result.
                description = String.format(Locale.CHINESE, "主题：《%s》\n时间：%s", roomInfoResp.getName(), SDF.format(new Date(roomInfoResp.getBeginTime())));
                // message is the long text used for email and for the clipboard. The INVITE
                // version adds the room id through %d and the assistant password, then ends with
                // the invite link.
                message = String.format(Locale.CHINESE, "%s  %s。\n\n主题：《%s》\n时间：%s\n\n房间  ID：%d\n密码：%s\n\n也可以通过下方链接加入互动\n加入链接：%s",
                        VenueApplication.getUserInfo().getNickName(),
                        "诚邀您加入星桥会议",
                        roomInfoResp.getName(), SDF.format(new Date(roomInfoResp.getBeginTime())), roomInfoResp.getId(), roomInfoResp.getAssistantPwd(), link);
                break;
            case SHARE:
                txtTitle.setText("分享直播");
                btnEmail.setVisibility(View.GONE);
                title = String.format(Locale.CHINESE, "%s  诚邀您观看我的星桥会议直播。", VenueApplication.getUserInfo().getNickName());
                // SHARE uses the watch URL as link, and its message carries no room id or
                // password.
                link = roomInfoResp.getWatchUrl();
                title = String.format(Locale.CHINESE, "%s  诚邀您观看汇讲堂互动。", VenueApplication.getUserInfo().getNickName());
                description = String.format(Locale.CHINESE, "主题：《%s》\n时间：%s", roomInfoResp.getName(), SDF.format(new Date(roomInfoResp.getBeginTime())));
                message = String.format(Locale.CHINESE, "%s  %s。\n\n主题：《%s》\n时间：%s\n\n直播链接：%s",
                        VenueApplication.getUserInfo().getNickName(),
                        "诚邀您观看我的星桥会议直播",
                        roomInfoResp.getName(), SDF.format(new Date(roomInfoResp.getBeginTime())), link);
                break;
            case RECOMMEND:
                txtTitle.setText("推荐汇讲堂互动");
                break;
        }
        super.show();

        // Each subscription joins the same CompositeDisposable as the constructor's. Each handler
        // dismisses first, then reads title, description and link at click time.
        disposable.add(RxView.clicks(btnWechat).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                InvitbDialog.this.dismiss();
                WXEngine.getInstance().sendWXFriends(title, description, link);
            }
        }));
        disposable.add(RxView.clicks(btnFirends).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                InvitbDialog.this.dismiss();
                WXEngine.getInstance().sendWXCircleFriends(title, description, link);
            }
        }));
        disposable.add(RxView.clicks(btnCantact).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                InvitbDialog.this.dismiss();
                Intent intent;
                // In live mode LiveInvitbActivity is opened and isPortrait is passed along;
                // otherwise InvitbActivity is opened. Both receive the room data as "data" and the
                // type as "type".
                if (isLive) {
                    intent = new Intent(getContext(), LiveInvitbActivity.class);
                    intent.putExtra("isPortrait", isPortrait);
                } else {
                    intent = new Intent(getContext(), InvitbActivity.class);
                }
                intent.putExtra("data", roomInfoResp);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
            }
        }));
        disposable.add(RxView.clicks(btnEmail).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                InvitbDialog.this.dismiss();
                sendEmail(title, message);
            }
        }));
        disposable.add(RxView.clicks(btnLink).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                InvitbDialog.this.dismiss();
                // The clipboard receives the full message, not just link.
                Util.copyLink(getContext(), message);
                ToastDialog.makeText(getContext(), "链接已复制到剪切板", 3000);
            }
        }));
    }

    /**
     * Builds an ACTION_SEND intent carrying the subject and body, and wraps it in a chooser so the
     * user picks which app sends it.
     */
    private void sendEmail(String title, String messages) {
        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
        selectorIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        selectorIntent.putExtra(Intent.EXTRA_TEXT, messages);
        selectorIntent.setType("application/octet-stream");
        selectorIntent.setType("plain/text");
        getContext().startActivity(Intent.createChooser(selectorIntent, "请选择邮件发送"));
    }

}
