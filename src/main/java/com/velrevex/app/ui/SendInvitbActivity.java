/*
 * Shows the contacts picked on the previous screen and sends each of them an invitation or a watch
 * link built from the room info in the "data" extra. A typed note can go to each contact as well.
 * All sends go through VIMUtils, and every reply comes back to sendSussces. That method counts
 * replies against maxSize, and on the last one it shows the status text and closes the screen two
 * seconds later. A soft-keyboard listener slides the content panel so the input stays above the
 * keyboard.
 */
package com.velrevex.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.bean.InvitbEntity;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.databinding.ActivitySendInvitbBinding;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import kotlin.Unit;

public class SendInvitbActivity extends BaseActivity {
    private String TAG = "SendInvitbActivity";
    private ActivitySendInvitbBinding mBinding;
    /**
     * Runs the delayed close after the last send reply, on the looper of the thread that builds
     * the activity.
     */
    private Handler handler = new Handler();
    private Invitb invitb;
    private InvitbEntity invitbEntity;
    /**
     * Number of send replies expected before the screen closes. It starts at one per selected
     * contact and doubles when a note is sent, so three contacts with a note give 6.
     */
    private int maxSize = 0;
    /**
     * Set when any reply carries the failure text, and read only when the last reply arrives.
     */
    private boolean sendFail = false;
    private LayoutInflater inflater;
    /**
     * Replies received so far, checked against maxSize in sendSussces.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        addStack();
        mBinding = (ActivitySendInvitbBinding) bind(R.layout.activity_send_invitb);
        invitbEntity = (InvitbEntity) getIntent().getSerializableExtra("data");
        RxView.clicks(mBinding.txtClose).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                removeStack(SendInvitbActivity.this);
            }
        });

        // This blank Invitb is kept for any type other than INVITE or SHARE, and sendMessage sends
        // nothing for such types.
        invitb = new Invitb();

        // Without an entity there is nothing to show or send, so the activity leaves the stack and
        // setup stops here.
        if (invitbEntity == null) {
            removeStack(this);
            return;
        }

        String title = "";
        // INVITE fills in the room id, assistant password and begin time, with an empty watch URL
        // and kind 0. SHARE leaves the id and password empty and carries the watch URL with kind
        // 1.
        if (invitbEntity.getType() == InvitbType.INVITE) {
            title = String.format(Locale.CHINESE,
                    "%s  诚邀您参加安排的Venue会议。", VenueApplication.getUserInfo().getNickName());
            String subject = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
            invitb = new Invitb(title, subject,
                    String.valueOf(invitbEntity.getRoomInfo().getId()),
                    invitbEntity.getRoomInfo().getAssistantPwd(),
                    String.valueOf(invitbEntity.getRoomInfo().getBeginTime()), "", 0);
        } else if (invitbEntity.getType() == InvitbType.SHARE) {
            title = String.format(Locale.CHINESE,
                    "%s  诚邀您观看我的Venue直播。",
                    VenueApplication.getUserInfo().getNickName());
            String subject = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
            invitb = new Invitb(title,
                    subject,
                    "",
                    "",
                    String.valueOf(invitbEntity.getRoomInfo().getBeginTime()),
                    invitbEntity.getRoomInfo().getWatchUrl(), 1);
        } else {
            title = String.format(Locale.CHINESE,
                    "%s  诚邀您参加安排的Venue会议。", VenueApplication.getUserInfo().getNickName());
            String subject = String.format(Locale.CHINESE, "主题：《%s》 ", invitbEntity.getRoomInfo().getName());
        }
        mBinding.txtTitle.setText(title);

        // One expected reply per selected contact; the send click doubles this if a note was
        // typed.
        maxSize = invitbEntity.getCheck().size();
        int size = invitbEntity.getCheck().size();
        for (TIMUserProfile value : invitbEntity.getCheck().values()) {
            View view = inflater.inflate(R.layout.view_dialog_share_contact_item, null, false);
            ImageView imageIcon = view.findViewById(R.id.imageIcon);
            TextView txtFirstIcon = view.findViewById(R.id.txtFirstIcon);
            TextView txtTxtNickName = view.findViewById(R.id.txtNickName);
            // With several contacts only the avatars are shown. A single contact also gets a name
            // line, which uses the file-transfer-assistant label when that contact is the
            // signed-in user.
            if (size > 1) {
                txtTxtNickName.setVisibility(View.GONE);
                txtTxtNickName.setText("");
            } else {
                if (TextUtils.equals(value.getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                    txtTxtNickName.setText("文件传输助手");
                } else {
                    txtTxtNickName.setText(value.getNickName());
                }
                txtTxtNickName.setVisibility(View.VISIBLE);
            }
            // The user's own entry takes the local assistant drawable instead of a face URL and
            // hides the initial-letter view.
            if (TextUtils.equals(value.getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                GlideUtils.updateAvatar(imageIcon, txtFirstIcon, value.getNickName(),
                            R.drawable.venue_mobile_assistant);
                txtFirstIcon.setVisibility(View.GONE);
            } else {
                txtFirstIcon.setVisibility(View.VISIBLE);
                GlideUtils.updateAvatar(imageIcon, txtFirstIcon, value.getNickName(),
                            value.getFaceUrl());
            }
            mBinding.linearContent.addView(view);
        }

        // The button is disabled first, so the batch is sent once and maxSize is doubled only
        // once.
        RxView.clicks(mBinding.txtSend).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                mBinding.txtSend.setEnabled(false);
                sendFail = false;
                String mss = mBinding.editText.getText().toString().trim();
                if (!TextUtils.isEmpty(mss)) {
                    // Each contact now gets two messages and two replies, so the expected total
                    // doubles.
                    maxSize = maxSize * 2;
                }
                // For each contact the invitation is sent before the note; sendSussces checks only
                // how many replies arrived, not which one.
                for (String value : invitbEntity.getCheck().keySet()) {
                    sendMessage(value);

                    if (!TextUtils.isEmpty(mss)) {
                        VIMUtils.sendText(value, mss, new VIMUtils.OnInviteListener() {
                            @Override
                            public void onInvite(String message) {
                                sendSussces(message);
                            }
                        });
                    }
                }
            }
        });

        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                changeButton(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                changeButton(false, height);
            }
        });
    }

    /**
     * Moves relativeContent between 0 and minus (keyboard height less 100dp) over 180 ms: up when
     * the keyboard shows, back down when it hides. For a 900 px keyboard where 100dp is 300 px,
     * the panel settles at -600.
     */
    private void changeButton(boolean isshow, int height) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (isshow) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mBinding.relativeContent, "translationY", 0, -height + Util.dip2px(100)).setDuration(180)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mBinding.relativeContent, "translationY", -height + Util.dip2px(100), 0).setDuration(180)
            );
        }
        animatorSet.start();
    }

    /**
     * Picks the message kind from the entity type. For any other type nothing is sent and no reply
     * arrives for that contact.
     */
    private void sendMessage(String identifier) {
        if (invitbEntity.getType() == InvitbType.INVITE) {
            VIMUtils.sendInvitb(identifier, invitb, new VIMUtils.OnInviteListener() {
                @Override
                public void onInvite(String message) {
                    sendSussces(message);
                }
            });
        } else if (invitbEntity.getType() == InvitbType.SHARE) {
            VIMUtils.sendWatch(identifier, invitb, new VIMUtils.OnInviteListener() {
                @Override
                public void onInvite(String message) {
                    sendSussces(message);
                }
            });
        }
    }

    /**
     * Called once per finished send, and returns early once onDestroy has cleared the binding.
     * When count reaches maxSize the status text is shown, replaced by the failure text if any
     * send failed, and the activity closes after 2000 ms.
     */
    private void sendSussces(String message) {
        if (mBinding == null) {
            return;
        }
        // A single failed reply marks the whole batch as failed.
        if ("发送失败".equals(message)) {
            sendFail = true;
        }
        count += 1;
        if (count == maxSize) {
            if (sendFail) {
                mBinding.textView.setText("发送失败");
            }
            mBinding.textView.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeStack(SendInvitbActivity.this);
                }
            }, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing the binding lets replies that arrive late see that the screen is gone.
        if (null != mBinding) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
