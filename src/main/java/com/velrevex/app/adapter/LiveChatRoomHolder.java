/*
 * Renders one chat message row: a timestamp the adapter may hide, an avatar, a nickname with an
 * optional role badge, and the message body. onBaseRefresh stores the message and calls
 * onBindElem, which fills the time and avatar and stops early on empty content. Otherwise
 * onBindElem takes one of two paths. Type 3 messages become a single styled reward line. Other
 * messages are converted to half-width characters, get a nickname built by titleLeft or titleRight
 * depending on isSelf, and are passed to FaceManager with the message view. The left flag given at
 * construction only picks the bubble background.
 */
package com.velrevex.app.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.CenterAlignImageSpan;
import com.velrevex.app.view.MessageTextView;

import java.util.Date;
import java.util.Locale;

public class LiveChatRoomHolder extends RecyclerView.ViewHolder {

    public MessageTextView txtMessage;

    public ImageView imageIcon;
    public TextView txtIcon, txtTime, txtNickName;

    /**
     * Last message passed to onBaseRefresh.
     */
    public ChatMessageResp chatRoom;

    /**
     * left picks the bubble background for the left-hand layout versus the right-hand one; message
     * text gets the same colour either way.
     */
    public LiveChatRoomHolder(View itemView, boolean left, boolean portrait) {
        super(itemView);
        txtMessage = itemView.findViewById(R.id.txtMessage);
        txtIcon = itemView.findViewById(R.id.txtIcon);
        txtTime = itemView.findViewById(R.id.txtTime);
        txtNickName = itemView.findViewById(R.id.txtNickName);
        imageIcon = itemView.findViewById(R.id.imageIcon);
        txtMessage.setTextColor(Color.parseColor("#FFFFFF"));
        if (left) {
            txtMessage.setBackgroundResource(R.drawable.venue_live_portrait_im_message_item_bg);
        } else {
            txtMessage.setBackgroundResource(R.drawable.venue_live_portrait_im_message_item_right_bg);
        }
    }

    public void onBaseRefresh(ChatMessageResp chatRoom, boolean showTime) {
        this.chatRoom = chatRoom;
        onBindElem(chatRoom, showTime);
    }

    // converts full-width characters to their half-width forms
    private String ToDBC(String input) {
        // Works on a char copy. It maps the ideographic space U+3000 to an ASCII space, and
        // U+FF01..U+FF5E (both bounds exclusive) to U+0021..U+007E by subtracting 65248 (0xFEE0).
        // For example, full-width 'Ａ' U+FF21 = 65313 becomes 65 = 'A'. Other characters, U+FF00
        // and U+FF5F included, stay unchanged; a null input throws.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);
        return returnString;
    }

    private void onBindElem(ChatMessageResp chatRoom, boolean time) {
        txtTime.setText("-->"+ chatRoom.getTime());
        // The Date constructor takes epoch milliseconds, so getTime() is read as milliseconds, the
        // same unit the adapter's three-minute gap check uses.
        txtTime.setText(DateTimeUtil.getTimeFormatText(new Date(chatRoom.getTime() * 1L)));
        txtTime.setVisibility(time ? View.VISIBLE : View.GONE);
        GlideUtils.updateAvatar(imageIcon, txtIcon, chatRoom.getNickName(), chatRoom.getAvatar());
        String msgTxt = chatRoom.getContent();
        // Null or empty content clears the nickname and message text and returns here.
        if (TextUtils.isEmpty(msgTxt)) {
            txtNickName.setText("");
            txtMessage.setText("");
            return;
        }
        // type 3: reward message
        if (chatRoom.getType() == 3) {
            // The leading space of name is position 0, which the image span later covers, so the
            // icon sits before the text. For example, content '5' gives name ' 打赏了5' (length 5)
            // and an allText of length 8.
            String name = String.format(Locale.CHINA, " 打赏了%s", msgTxt);
            String allText = name + "元红包";
            SpannableString profileText = new SpannableString(allText);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.venue_live_im_message_amount);
            // Icon is 18 dp square, converted to pixels by Util.dip2px.
            drawable.setBounds(0, 0, Util.dip2px(18), Util.dip2px(18));
            Rect padding = new Rect(0, Util.dip2px(10), 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);
            // The image replaces character 0, the leading space.
            profileText.setSpan(image, 0, 1, 1);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF9700"));
            // Colours characters 1 to 3, the verb after the icon; the amount, from index 4 up to
            // name.length(), keeps the default colour.
            profileText.setSpan(colorSpan, 1, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF9700"));
            // Colours the fixed suffix from name.length() to the end, positions 5 to 8 in the
            // example, covering its three characters.
            profileText.setSpan(colorSpan2, name.length(), allText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            txtMessage.setText(profileText);
        } else {
            // Normal messages are width-normalised before the emoji pass, and the nickname is
            // built on the same side as the bubble.
            String txt = ToDBC(msgTxt);
            if (chatRoom.isSelf()) {
                titleRight(chatRoom);
            } else {
                titleLeft(chatRoom);
            }
            FaceManager.handlerEmojiText(txtMessage, txt);
        }

    }

    /**
     * Anchor, assistant and admin roles, matched ignoring case, prefix the nickname with three
     * spaces. The image span covers index 0, indices 1 and 2 stay as a gap, and the colour runs
     * from 3 to 3 + nickName.length(); e.g. 'Amy' gives '   Amy' with the badge at 0 and colour on
     * 3..6. Any other role, null included, gets only the coloured nickname with no prefix.
     */
    private void titleLeft(ChatMessageResp chatRoom) {
        String nickName = chatRoom.getNickName();
        SpannableString icon;
        if ("anchor".equalsIgnoreCase(chatRoom.getRole())) {
            ForegroundColorSpan colorSpan = getForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "   %s", nickName);
            icon = new SpannableString(role);

            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_anchor);

            // The badge is 28 dp wide by 16 dp high for all three roles.
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(0, Util.dip2px(10), 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);

            icon.setSpan(colorSpan, 3, 3 + nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, 0, 1, 1);
        } else if ("assistant".equalsIgnoreCase(chatRoom.getRole())) {
            ForegroundColorSpan colorSpan = getForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "   %s", nickName);

            icon = new SpannableString(role);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_assistanti);
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(0, Util.dip2px(10), 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);
            icon.setSpan(colorSpan, 3, 3 + nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, 0, 1, 1);
        } else if ("admin".equalsIgnoreCase(chatRoom.getRole())) {
            // Admins take their colour from a separate helper, not the one used for anchors and
            // assistants.
            ForegroundColorSpan colorSpan = getAdminForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "   %s", nickName);

            icon = new SpannableString(role);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_admin_icon);
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(0, Util.dip2px(10), 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);
            icon.setSpan(colorSpan, 3, 3 + nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, 0, 1, 1);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999EA7"));
            String role = String.format(Locale.CHINESE, "%s", nickName);

            icon = new SpannableString(role);
            icon.setSpan(colorSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        txtNickName.setText(icon);
    }

    /**
     * Mirrors titleLeft: three spaces are appended, the colour covers 0..nickName.length(), and
     * the badge span sits on index nickName.length() + 2, the last appended space. For example,
     * 'Amy' gives 'Amy   ' with colour on 0..3 and the badge on index 5, leaving 3 and 4 as the
     * gap. Other roles still get the trailing spaces but no badge.
     */
    private void titleRight(ChatMessageResp chatRoom) {

        String nickName = chatRoom.getNickName();
        SpannableString icon;
        if ("anchor".equalsIgnoreCase(chatRoom.getRole())) {
            ForegroundColorSpan colorSpan = getForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "%s   ", nickName);
            icon = new SpannableString(role);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_anchor);
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(Util.dip2px(10), 0, 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);

            icon.setSpan(colorSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, nickName.length() + 2, nickName.length() + 3, 1);
        } else if ("assistant".equalsIgnoreCase(chatRoom.getRole())) {
            ForegroundColorSpan colorSpan = getForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "%s   ", nickName);

            icon = new SpannableString(role);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_assistanti);
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(Util.dip2px(10), 0, 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);

            icon.setSpan(colorSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, nickName.length() + 2, nickName.length() + 3, 1);
        } else if ("admin".equalsIgnoreCase(chatRoom.getRole())) {
            ForegroundColorSpan colorSpan = getAdminForegroundColorSpan(chatRoom.isSelf());
            String role = String.format(Locale.CHINESE, "%s   ", nickName);

            icon = new SpannableString(role);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_admin_icon);
            drawable.setBounds(0, 0, Util.dip2px(28), Util.dip2px(16));
            Rect padding = new Rect(Util.dip2px(10), 0, 0, 0);
            drawable.getPadding(padding);
            CenterAlignImageSpan image = new CenterAlignImageSpan(drawable);
            icon.setSpan(colorSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            icon.setSpan(image, nickName.length() + 2, nickName.length() + 3, 1);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999EA7"));

            String role = String.format(Locale.CHINESE, "%s   ", nickName);

            icon = new SpannableString(role);
            icon.setSpan(colorSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        txtNickName.setText(icon);
    }
    /**
     * Serves anchor and assistant nicknames. It builds a new span on each call, and both self
     * branches use the same colour string as the plain-role nickname.
     */
    private ForegroundColorSpan getForegroundColorSpan(boolean self) {
        if (self) {
            return new ForegroundColorSpan(Color.parseColor("#999EA7"));
        } else {
            return new ForegroundColorSpan(Color.parseColor("#999EA7"));
        }
    }

    /**
     * Admin counterpart of getForegroundColorSpan, with the same colour string in both branches.
     */
    private ForegroundColorSpan getAdminForegroundColorSpan(boolean self) {
        if (self) {
            return new ForegroundColorSpan(Color.parseColor("#999EA7"));
        } else {
            return new ForegroundColorSpan(Color.parseColor("#999EA7"));
        }
    }
}
