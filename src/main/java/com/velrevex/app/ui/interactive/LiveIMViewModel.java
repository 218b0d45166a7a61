/*
 * Holds observable state bound by the chat layout: scroll target, new-message tip visibility, and
 * a welcome banner that hides itself. showWelcomeMessage builds styled banner text and hides it
 * again 3 seconds later through the caller's handler.
 */
package com.velrevex.app.ui.interactive;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.velrevex.app.bean.ChatMessageResp;

import java.util.Locale;

public class LiveIMViewModel extends AndroidViewModel {

    public ObservableInt scrollToPosition = new ObservableInt(0);
    public ObservableInt newMessageVisibility = new ObservableInt(View.GONE);
    public ObservableInt tipsVisibility = new ObservableInt(View.GONE);
    public ObservableField<SpannableString> txtTips = new ObservableField<>(new SpannableString(""));
    public ObservableBoolean editFocusable = new ObservableBoolean(true);


    /**
     * A single instance, so removeCallbacks can cancel a pending hide.
     */
    private Runnable runnableTip = () -> tipsVisibility.set(View.GONE);

    public LiveIMViewModel(@NonNull Application application) {
        super(application);
    }


    public void setScrollToPosition(int position) {
        this.scrollToPosition.set(position);
    }

    public void setNewMessageVisibility(int visibility) {
        this.newMessageVisibility.set(visibility);
    }


    public void showWelcomeMessage(Handler handler, ChatMessageResp chatRoom){
        // A welcome arriving while one is showing cancels the pending hide, so the new banner gets
        // its full 3 seconds.
        if(tipsVisibility.get() == View.VISIBLE){
            handler.removeCallbacks(runnableTip);
            tipsVisibility.set(View.GONE);
        }
        // "anchor" and "admin" map to their own labels and any other role gets the default label;
        // getRole must not be null.
        String role = chatRoom.getRole().equals("anchor") ? "主播" :"参会";
        role = chatRoom.getRole().equals("admin") ? "管理员" : role;
        String nick = String.format(Locale.CHINESE, "%s [%s] ", chatRoom.getNickName(), role);
        String tmpMsg = " 欢迎 " + nick + "加入直播间";
        SpannableString spanString = new SpannableString(String.format(Locale.CHINESE, "%s%s%s", " 欢迎 ", nick, "加入直播间"));
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF4F69"));
        // Size 13 dip covers the whole text; colour and bold cover the nick with its role tag,
        // which starts after the four-character prefix (space, two characters, space), so a nick
        // of length 8 spans 4 to 12.
        spanString.setSpan(new AbsoluteSizeSpan(13, true), 0, tmpMsg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span1, 4, nick.length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(span, 4, nick.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTips.set(spanString);
        tipsVisibility.set(View.VISIBLE);
        handler.postDelayed(runnableTip, 3000);
    }

    public void keyBoardShow(int height) {
    }

    public void keyBoardHide(int height) {
    }

}
