/*
 * Renders one chat message row, left or right according to which layout the constructor inflates.
 * It shows the send status, the time, and the sender's avatar and name. The constructor inflates
 * the layout, precomputes day markers and calls initView, which binds the side-specific views and
 * wires the avatar and resend clicks. bindData must run before clicks carry a message: it stores
 * the message, drops any avatar observer left from a previous bind, and shows the status. It then
 * loads the avatar from the local database when offline or from the IM SDK profile cache when
 * online. onRefreshStatus later updates only the status views.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.db.AvatarEntity;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base holder for a single chat message. Subclasses fill conventLayout with the message body, and
 * the shared fields track the bound message and its avatar subscription.
 */
public class ChatItemHolder extends IMCommonViewHolder {
    private static final String TAG = "ChatItemHolder";
    protected ImageView avatarView;
    protected TextView avatarNameView;
    protected TextView timeView;
    protected TextView statusView;
    protected FrameLayout statusLayout;
    protected boolean isLeft;
    protected ProgressBar progressBar;
    protected ImageView errorView;
    protected TIMMessage message;
    /**
     * Receives avatar taps and resend requests, and may be null, in which case both are silently
     * dropped.
     */
    IWechatListener iWechatListener;
    protected LinearLayout conventLayout;
    private LifecycleOwner mLifecycleOwner;
    /**
     * Kept so the next bindData can detach the observer before the holder is reused for a
     * different sender.
     */
    private LiveData<AvatarEntity> mAvatarLiveData;
    private Observer<AvatarEntity> mAvatarObserver;
    protected String tudayTime;
    protected String yesterdayTime;
    protected long yesterday;
    protected long week;

    public ChatItemHolder(LifecycleOwner lifecycleOwner, Context context, IWechatListener iWechatListener, ViewGroup parent, boolean isLeft) {
        super(context, parent, isLeft ? R.layout.venue_im_chat_item_left_layout : R.layout.venue_im_chat_item_right_layout);
        this.iWechatListener = iWechatListener;
        this.isLeft = isLeft;
        mLifecycleOwner = lifecycleOwner;

        // 24 * 60 * 60 * 1000 = 86,400,000 ms is one day. The week value is 604,800,000 ms, which
        // still fits in an int before widening to long.
        long yesterdayTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        long weekTime = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000;
        tudayTime = Util.getDateToString(System.currentTimeMillis(), "MM月dd日");
        this.yesterdayTime = Util.getDateToString(yesterdayTime, "MM月dd日");
        SimpleDateFormat sFormat = new SimpleDateFormat("MM月dd日");
        try {
            // Formatting and then parsing with the month-day pattern drops the time of day, so
            // these millis carry only month and day (the pattern has no year field).
            this.week = sFormat.parse(Util.getDateToString(weekTime, "MM月dd日")).getTime();
            this.yesterday = sFormat.parse(Util.getDateToString(yesterdayTime, "MM月dd日")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initView();
    }

    public String getMessageId(){
        if(message == null){
            return "";
        }
        return message.getMsgId();
    }

    /**
     * Picks the left or right view ids from isLeft, since both layouts expose the same roles under
     * different ids. The status text always starts hidden.
     */
    public void initView() {

        if (isLeft) {
            avatarView = itemView.findViewById(R.id.chat_left_iv_avatar);
            timeView = itemView.findViewById(R.id.chat_left_tv_time);
            conventLayout = itemView.findViewById(R.id.chat_left_layout_content);
            statusLayout = itemView.findViewById(R.id.chat_left_layout_status);
            statusView = itemView.findViewById(R.id.chat_left_tv_status);
            progressBar = itemView.findViewById(R.id.chat_left_progressbar);
            errorView = itemView.findViewById(R.id.chat_left_tv_error);
            avatarNameView = itemView.findViewById(R.id.chat_left_iv_avatar_name);
        } else {
            avatarView = itemView.findViewById(R.id.chat_right_iv_avatar);
            timeView = itemView.findViewById(R.id.chat_right_tv_time);
            conventLayout = itemView.findViewById(R.id.chat_right_layout_content);
            statusLayout = itemView.findViewById(R.id.chat_right_layout_status);
            progressBar = itemView.findViewById(R.id.chat_right_progressbar);
            errorView = itemView.findViewById(R.id.chat_right_tv_error);
            statusView = itemView.findViewById(R.id.chat_right_tv_status);
            avatarNameView = itemView.findViewById(R.id.chat_right_iv_avatar_name);
        }

        statusView.setVisibility(View.GONE);
        setAvatarClickEvent();
        setResendClickEvent();
    }

    @Override
    public void onRefreshStatus(boolean sussces, TIMMessageStatus msgStatus) {
        if (!sussces) {
            statusLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            return;
        }

        switch (msgStatus) {
            // For revoked messages the status area stays visible but without the spinner or the
            // error icon.
            case HasRevoked:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case SendSucc:
            case Invalid:
                statusLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case SendFail:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case Sending:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(Object data) {

        message = (TIMMessage) data;
        // Without this removal, a recycled holder would keep receiving avatar updates for the
        // previous message's sender and overwrite the current row.
        if (mAvatarLiveData != null) {
            mAvatarLiveData.removeObserver(mAvatarObserver);
            mAvatarLiveData = null;
        }
        switch (message.status()) {
            case HasRevoked:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case SendSucc:
            case Invalid:
                statusLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case SendFail:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case Sending:
                statusLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The message timestamp is in seconds; multiplying by 1000 gives the milliseconds Date
        // expects, e.g. 60 becomes 60000.
        timeView.setText(DateTimeUtil.getTimeFormatText(new Date(message.timestamp() * 1000)));
        // When the name view's tag already equals this sender, the avatar reload is skipped
        // entirely.
        if(message.getSender().equals(avatarNameView.getTag())){
            Debug.d(TAG, "重复加载");
        }else {
            avatarNameView.setVisibility(View.VISIBLE);
            // When offline, the avatar comes from the cached AvatarEntity row. It is observed
            // through LiveData tied to mLifecycleOwner, so updates stop when that owner is
            // destroyed.
            if (Util.isConnectingToInternet() == false) {
                final String sender = message.getSender();
                mAvatarObserver = new Observer<AvatarEntity>() {
                    @Override
                    public void onChanged(AvatarEntity avatarEntity) {
                        // The callback uses the sender that was observed; it is removed on rebind.
                        if (avatarEntity == null || TextUtils.isEmpty(avatarEntity.getAvatar())) {
                            // With no cached row or an empty avatar URL, the raw sender id is
                            // shown as the name.
                            GlideUtils.updateAvatar(avatarView, avatarNameView, sender, "");
                        } else {
                            GlideUtils.updateAvatar(avatarView, avatarNameView, avatarEntity.getNickName(), avatarEntity.getAvatar());
                        }
                    }
                };
                mAvatarLiveData = VenueDB.getInstance().getVenueDatabase().avatarDAO().queryAvatar(sender);
                mAvatarLiveData.observe(mLifecycleOwner, mAvatarObserver);
            } else {
                // When online, the SDK's locally held profile is used. A null result falls back to
                // the sender id with no image.
                TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(message.getSender());

                if (timUserProfile == null) {
                    GlideUtils.updateAvatar(avatarView, avatarNameView, message.getSender(), "");
                } else {
                    GlideUtils.updateAvatar(avatarView, avatarNameView, timUserProfile.getNickName(), timUserProfile.getFaceUrl());
                }
            }
        }
    }

    /**
     * A null option leaves the time view's visibility as it was.
     */
    public void setHolderOption(ChatHolderOption option) {
        if (option != null) {
            timeView.setVisibility(option.isShowTime() ? View.VISIBLE : View.GONE);
        }
    }


    private void setAvatarClickEvent() {
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first bindData are ignored.
                if (message == null) {
                    return;
                }
                gotoUserDetails(message.getSender());
            }
        });
    }

    private void gotoUserDetails(String sender) {
        if (iWechatListener != null) {
            iWechatListener.gotoUserDetails(sender);
        }
    }

    private void setResendClickEvent(){
        errorView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so the resend targets whichever message was bound
                // last.
                messageResend(message);
            }
        });
    }

    private void messageResend(TIMMessage message){
        if (iWechatListener != null) {
            iWechatListener.messageResend(message);
        }
    }
}
