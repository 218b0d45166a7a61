/*
 * Shows a bottom sheet that sends a room invitation or a live share to the contacts checked in an
 * InvitbEntity, with an optional extra text message, through VIMUtils. The constructor builds the
 * Invitb payload from the entity type, adds one avatar row per recipient and wires the send and
 * close buttons; show() stores the listener and plays the entry animation. Each send result
 * arrives in sendSussces, which counts results against maxSize and, once the last one arrives,
 * shows the outcome and closes after two seconds. dismiss() unbinds the layout and notifies
 * OnInvitbListener.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.bean.InvitbEntity;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.databinding.DialogSendInvitbBinding;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.VIMUtils;

import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 发送邀请弹出框
 **/

public class SendInvitbDialog extends Dialog implements CancelAdapt {

    private DialogSendInvitbBinding mBinding;
    private Invitb invitb;
    private InvitbEntity invitbEntity;
    private OnInvitbListener onInvitbListener;
    /**
     * Number of send results to wait for: one per recipient, doubled when an extra text is sent.
     */
    private int maxSize = 0;
    /**
     * Set when any result reports failure; cleared at the start of a send.
     */
    private boolean sendFail = false;
    /**
     * Results received so far; completion is detected when this equals maxSize.
     */
    private int count = 0;
    /**
     * Created with no looper given, so it posts to the looper of the thread that builds the
     * dialog; it is used for the delayed close.
     */
    private Handler handler = new Handler();

    public SendInvitbDialog(Context context, InvitbEntity invitbEntity) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_send_invitb, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        // Binds the view already inflated and set as content, so the mBinding fields refer to the
        // views on screen.
        mBinding = DataBindingUtil.bind(view);


        LayoutInflater inflater = LayoutInflater.from(context);

        this.invitbEntity = invitbEntity;
        // Blank payload kept for types other than INVITE and SHARE, which only get a title.
        invitb = new Invitb();

        String txtTitle;
        // INVITE carries the room ID, assistant password and begin time with an empty link and
        // type 0; SHARE carries the watch link and begin time with an empty ID and password and
        // type 1.
        if (invitbEntity.getType() == InvitbType.INVITE) {
            txtTitle = String.format(Locale.CHINESE, "%s  诚邀您参加安排的Venue会议。", VenueApplication.getUserInfo().getNickName());
            String body = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
            invitb = new Invitb(txtTitle, body, String.valueOf(invitbEntity.getRoomInfo().getId()), invitbEntity.getRoomInfo().getAssistantPwd(), String.valueOf(invitbEntity.getRoomInfo().getBeginTime()), "", 0);
        } else if (invitbEntity.getType() == InvitbType.SHARE) {
            txtTitle = String.format(Locale.CHINESE, "%s  诚邀您观看我的Venue直播。", VenueApplication.getUserInfo().getNickName());
            String body = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
            invitb = new Invitb(txtTitle, body, "", "", String.valueOf(invitbEntity.getRoomInfo().getBeginTime()), invitbEntity.getRoomInfo().getWatchUrl(), 1);
        } else {
            txtTitle = String.format(Locale.CHINESE, "%s  诚邀您参加安排的Venue会议。", VenueApplication.getUserInfo().getNickName());
            String body = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
        }

        mBinding.txtTitle.setText(txtTitle);

        // Starts at the recipient count; for example, three checked contacts give maxSize 3.
        maxSize = invitbEntity.getCheck().size();
        int size = invitbEntity.getCheck().size();
        for (TIMUserProfile item : invitbEntity.getCheck().values()) {
            View inflate = inflater.inflate(R.layout.view_live_dialog_share_contact_item, null, false);
            ImageView imageIcon = inflate.findViewById(R.id.imageIcon);
            TextView txtFirstIcon = inflate.findViewById(R.id.txtFirstIcon);
            TextView txtNickName = inflate.findViewById(R.id.txtNickName);

            // With more than one recipient the names are hidden and only avatars show; a single
            // recipient gets a name, and the current user is labelled as the file transfer
            // assistant.
            if (size > 1) {
                txtNickName.setVisibility(View.GONE);
                txtNickName.setText("");
            } else {
                if (TextUtils.equals(item.getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                    txtNickName.setText("文件传输助手");
                } else {
                    txtNickName.setText(item.getNickName());
                }

                txtNickName.setVisibility(View.VISIBLE);
            }

            // The current user's row uses a local drawable and hides txtFirstIcon; other rows show
            // txtFirstIcon and load the contact's face URL.
            if (TextUtils.equals(item.getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                GlideUtils.updateAvatar(imageIcon, txtFirstIcon, item.getNickName(), R.drawable.venue_mobile_assistant);
                txtFirstIcon.setVisibility(View.GONE);
            } else {
                txtFirstIcon.setVisibility(View.VISIBLE);
                GlideUtils.updateAvatar(imageIcon, txtFirstIcon, item.getNickName(), item.getFaceUrl());
            }

            mBinding.linearContent.addView(inflate);
        }

        mBinding.txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button stops further taps from starting another round of sends
                // while results come in.
                mBinding.txtSend.setEnabled(false);
                sendFail = false;
                String trim = mBinding.editText.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // Each recipient then yields two results, one for the invitation and one for
                    // the text; for example, three recipients with text give maxSize 6, so
                    // completion waits for six callbacks.
                    maxSize = maxSize * 2;
                }
                // The keys of the checked map are passed to VIMUtils as the recipients.
                for (String item : invitbEntity.getCheck().keySet()) {
                    sendMessage(item);
                    if (!TextUtils.isEmpty(trim)) {
                        VIMUtils.sendText(item, trim, new VIMUtils.OnInviteListener() {
                            @Override
                            public void onInvite(String result) {
                                sendSussces(result);
                            }
                        });
                    }
                }
            }
        });

        mBinding.txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Sends the prepared Invitb to one recipient as an invitation or a watch message, depending on
     * the type; other types send nothing, so no result is counted for them.
     */
    private void sendMessage(String item) {
        if (invitbEntity.getType() == InvitbType.INVITE) {
            VIMUtils.sendInvitb(item, invitb, new VIMUtils.OnInviteListener() {
                @Override
                public void onInvite(String result) {
                    sendSussces(result);
                }
            });
        } else if (invitbEntity.getType() == InvitbType.SHARE) {
            VIMUtils.sendWatch(item, invitb, new VIMUtils.OnInviteListener() {
                @Override
                public void onInvite(String result) {
                    sendSussces(result);
                }
            });
        }
    }

    // 发送请柬发送结果
    private void sendSussces(String result) {
        // Only this exact result string marks a failure; any other result counts as a success.
        if ("发送失败".equals(result)) {
            sendFail = true;
        }
        count++;
        // Exact equality makes the close fire on the last expected result; results beyond maxSize
        // do not trigger it again.
        if (count == maxSize) {
            if (sendFail) {
                // Without a failure, textView keeps the text it already has.
                mBinding.textView.setText("发送失败");
            }
            mBinding.textView.setVisibility(View.VISIBLE);
            // The result stays on screen for 2000 ms before the dialog closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 2000);
        }
    }


    /**
     * Stores the listener that dismiss() notifies and makes a tap on the container close the
     * sheet.
     */
    public void show(OnInvitbListener onInvitbListener) {
        super.show();

        this.onInvitbListener = onInvitbListener;

        mBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // linearBar becomes visible only when the slide-in animation ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.linearBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.linearBar.setAnimation(animation);

    }

    @Override
    public void dismiss() {

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.linearBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.linearBar.setAnimation(animation);

        // Unbinds the data binding before the listener is notified and the window is removed.
        if (mBinding != null) {
            mBinding.unbind();
        }

        // The listener is null until show() stores it, so a dialog that was never shown closes
        // without a callback.
        if (onInvitbListener != null) {
            onInvitbListener.onDismiss();
        }

        super.dismiss();
    }

    public interface OnInvitbListener {
        void onDismiss();
    }

}
