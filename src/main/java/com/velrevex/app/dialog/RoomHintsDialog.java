/*
 * Shows a bottom sheet with a wheel of remembered room or account names and reports the chosen one
 * through OnRoomIdListener. The constructor builds the window and finds the views once; show()
 * must then be called with the data, and it wires the buttons and fills the wheel on each call.
 * The wheel reports every scroll to the listener, the confirm button reports the entry at
 * mPosition, and the clear button wipes the stored history for the given Key and reports an empty
 * string. Both show() and dismiss() animate linearBar, the bar that holds the buttons.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velrevex.app.R;
import com.velrevex.app.utils.SharedPrefUtil;
import com.velrevex.dialoglibrary.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 会议ID历史选择显示框
 **/
public class RoomHintsDialog extends Dialog {

    private WheelPicker wheelPicker;
    private LinearLayout linearBar;
    private Button btnSussces, btnCache;
    private View view;
    /**
     * Copy of the shown entries in the same order as the wheel's own list, so mPosition picks the
     * same name in both.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Index of the wheel's selected entry, read after setData and updated on every scroll.
     */
    private int mPosition = 0;
    private Key key;

    public RoomHintsDialog(Context context) {
        super(context, R.style.VenueInvitb);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // The no-title feature is requested before setContentView, which the platform requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_hint_view, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);

        linearBar = view.findViewById(R.id.linearBar);
        btnSussces = view.findViewById(R.id.btnSussces);
        btnCache = view.findViewById(R.id.btnCache);
        wheelPicker = view.findViewById(R.id.wheelPicker);
    }

    /**
     * Each call replaces the click and selection listeners, so only the latest onRoomIdListener
     * receives results.
     */
    public void show(Set<String> data, Key key, OnRoomIdListener onRoomIdListener) {
        super.show();
        this.key = key;
        // linearBar becomes visible only when this slide-in animation ends.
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

        btnSussces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确定，返回会议ID
                onRoomIdListener.onRoomId(mData.get(mPosition));
                dismiss();
            }
        });

        btnCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空缓存
                if (key == Key.JOIN) {
                    // JOIN clears the stored room names and LOGIN the stored account names; a null
                    // key clears nothing, but an empty string is still reported and the sheet
                    // still closes.
                    SharedPrefUtil.get().clearRoomName(R.string.pref_room_name_key);
                } else if (key == Key.LOGIN) {
                    SharedPrefUtil.get().clearRoomName(R.string.pref_account_name_key);
                }
                onRoomIdListener.onRoomId("");
                dismiss();
            }
        });

        // A tap on the root view that no child handles closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Both copies come from the same unchanged Set, so they iterate in the same order; for
        // example, a set that yields A, B, C puts B at index 1 in mData and on the wheel.
        mData = new ArrayList<>(data);
        wheelPicker.setCurved(true);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurtain(true);
        wheelPicker.setSelectedItemTextColor(Color.parseColor("#000000"));
        wheelPicker.setData(new ArrayList<>(data));
        // Reads the wheel's starting selection, so confirming without scrolling returns that
        // entry.
        mPosition = wheelPicker.getSelectedItemPosition();
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mPosition = position;
                // Each scroll reports the new name right away, before confirm is pressed.
                onRoomIdListener.onRoomId(String.valueOf(data));
            }
        });
    }

    @Override
    public void dismiss(){

        // Attaches a slide-out animation that hides linearBar when it ends, then closes the window
        // at once without waiting for it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearBar.setAnimation(animation);

        super.dismiss();
    }

    /**
     * 选择结果
     */
    public interface OnRoomIdListener {
        void onRoomId(String data);
    }

    /**
     * Chooses which stored history the clear button removes.
     */
    public enum Key {
        JOIN,
        LOGIN,
    }
}
