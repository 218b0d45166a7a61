/*
 * Renders one chat row for an invitation carried as JSON in a custom element, which Gson parses
 * into an Invitb. The card shows the title, the description and an optional start time. A click
 * asks the listener to join the room with its id and password. If parsing yields nothing, the card
 * is emptied and made unclickable.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.bean.Invitb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IMChatItemInvitbHolder extends ChatItemHolder {
    /**
     * Shared by every instance; SimpleDateFormat keeps mutable state, so formatting must stay on
     * one thread. The pattern prints month and day without leading zeros and a 24-hour time.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINESE);
    /**
     * Holds the last parsed invitation; the click lambda reads this field when clicked, not a copy
     * taken at bind time.
     */
    private Invitb invitb = null;
    protected TextView title;
    protected TextView description;
    protected TextView txtStartTime;
    protected View contentView;
    protected View line;
    protected View linearTime;

    public IMChatItemInvitbHolder(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener,
                                  Context context, ViewGroup parent, boolean isLeft) {
        super(lifecycleOwner, context, iWechatListener, parent, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        // Both sides look up the same ids, so the two layouts must share them; only the inflated
        // layout differs.
        if (isLeft) {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_left_invitb_layout, null));
            title = itemView.findViewById(R.id.chat_right_text_tv_title);
            description = itemView.findViewById(R.id.chat_right_text_tv_description);
            txtStartTime = itemView.findViewById(R.id.txtStartTime);
            contentView = itemView.findViewById(R.id.chat_right_text_tv_content);
            line = itemView.findViewById(R.id.line);
            linearTime = itemView.findViewById(R.id.linearTime);
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_right_invitb_layout, null));
            title = itemView.findViewById(R.id.chat_right_text_tv_title);
            description = itemView.findViewById(R.id.chat_right_text_tv_description);
            txtStartTime = itemView.findViewById(R.id.txtStartTime);
            contentView = itemView.findViewById(R.id.chat_right_text_tv_content);
            line = itemView.findViewById(R.id.line);
            linearTime = itemView.findViewById(R.id.linearTime);
        }
    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        TIMMessage timMessage = (TIMMessage) itemData;
        // Unchecked cast: the first element must be a custom element.
        TIMCustomElem e = (TIMCustomElem) timMessage.getElement(0);
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String data = new String(e.getData());
        try {
            Gson gson = new Gson();
            // Malformed JSON throws and is caught below; Gson also returns null for an empty
            // payload, and both cases reach the clearing branch.
            invitb = gson.fromJson(data, Invitb.class);
        } catch (Exception e2) {
            e2.printStackTrace();
            invitb = null;
        }

        // Without a parsed invitation the views are cleared and the click handler is removed.
        if (invitb == null) {
            title.setText(null);
            description.setText(null);
            line.setVisibility(View.GONE);
            linearTime.setVisibility(View.GONE);
            contentView.setOnClickListener(null);
            return;
        }

        title.setText(invitb.get_vTitle());
        description.setText(invitb.get_vDescription());

        if (TextUtils.isEmpty(invitb.get_vStartTime())) {
            line.setVisibility(View.GONE);
            linearTime.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            linearTime.setVisibility(View.VISIBLE);
            // The start time is either preformatted text containing a colon after its first
            // character, or epoch milliseconds as digits. Any other text is shown as it is.
            if (invitb.get_vStartTime().indexOf(":") > 0) {
                txtStartTime.setText(invitb.get_vStartTime());
            } else {
                // For ":30" the colon sits at index 0, so it comes here, fails to parse and is
                // shown as it is.
                try {
                    txtStartTime.setText(SDF.format(new Date(Long.parseLong(invitb.get_vStartTime()))));
                } catch (NumberFormatException e3) {
                    txtStartTime.setText(invitb.get_vStartTime());
                }
            }
        }

        // Description, room id and password must all be non-empty before joinRoom is called,
        // although only the last two are passed.
        contentView.setOnClickListener(view -> {
            if (TextUtils.isEmpty(invitb.get_vDescription())) {
                return;
            }

            if (TextUtils.isEmpty(invitb.get_vRoomId())) {
                return;
            }

            if (TextUtils.isEmpty(invitb.get_vPassword())) {
                return;
            }

            if (iWechatListener != null) {
                iWechatListener.joinRoom(invitb.get_vRoomId(), invitb.get_vPassword());
            }
        });
    }
}
