/*
 * Portrait-mode "more" sheet offering attendees, invite, share, desktop sharing and layout
 * switching. show configures the sheet from the current layout type, the caller's room role and a
 * desktop-share flag. It then binds each option to a dismiss followed by one
 * OnPortraitMoreListener callback. The dismiss override attaches a slide-out to linearBar, posts
 * HideStatusEvent and closes the window; it is reached by every option tap, by a tap on the root
 * view and by cancel. The constructor sets up the window as a full-width, bottom-anchored,
 * full-screen sheet with hidden navigation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;

import org.greenrobot.eventbus.EventBus;

public class PortraitMoreDialog extends Dialog {
    /**
     * linearBar carries the slide animations, and linearLayout is the option that triggers
     * onSwitchLayout.
     */
    private LinearLayout linearAttendee, linearInvite, linearShare, linearShareDesktop, linearLayout, linearLayoutLine, linearTemp, linearBar;
    private ImageView imageLayout, imageShare;
    private TextView txtShare;
    private View view;

    public PortraitMoreDialog(Context context) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_portrait_more_view, null);
        // Params are set explicitly because inflating without a parent drops those of the XML
        // root.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setContentView(view);
        linearBar = view.findViewById(R.id.linearBar);
        linearAttendee = view.findViewById(R.id.linearAttendee);
        linearInvite = view.findViewById(R.id.linearInvite);
        linearShare = view.findViewById(R.id.linearShare);
        linearShareDesktop = view.findViewById(R.id.linearShareDesktop);
        linearLayout = view.findViewById(R.id.linearLayout);
        linearLayoutLine = view.findViewById(R.id.linearLayoutLine);
        linearTemp = view.findViewById(R.id.linearTemp);
        imageLayout = view.findViewById(R.id.imageLayout);
        imageShare = view.findViewById(R.id.imageShare);
        txtShare = view.findViewById(R.id.txtShare);
    }

    /**
     * roomInfo must be non-null, since getRole is called on it directly, and onMoreListener is
     * also used without a check.
     */
    public void show(int layoutType, RoomInfo roomInfo, boolean isOpenShare, final OnPortraitMoreListener onMoreListener) {
        super.show();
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

        // When true, the share-desktop icon and label are shown; when false, the active icon is
        // shown with the stop-sharing label.
        if (isOpenShare) {
            imageShare.setImageResource(R.drawable.venue_portrait_share_desktop);
            txtShare.setText("共享桌面");
        } else {
            imageShare.setImageResource(R.drawable.venue_portrait_share_desktop_on);
            txtShare.setText("停止共享");
        }

        // Admin shows linearLayoutLine and hides desktop sharing and linearTemp, Anchor only shows
        // linearLayoutLine, and any other role hides it. Only the Admin branch touches
        // linearShareDesktop and linearTemp, so on a reused instance they keep whatever state the
        // layout or an earlier call left.
        if (roomInfo.getRole() == Role.Admin) {
            linearLayoutLine.setVisibility(View.VISIBLE);
            linearShareDesktop.setVisibility(View.GONE);
            linearTemp.setVisibility(View.GONE);
        } else if (roomInfo.getRole() == Role.Anchor) {
            linearLayoutLine.setVisibility(View.VISIBLE);
        } else {
            linearLayoutLine.setVisibility(View.GONE);
        }

        // Example: layoutType 0 picks layout_1 and 2 picks layout_3, while 1 or any other value,
        // negative included, falls through to layout_2.
        switch (layoutType) {
            case 0:
                imageLayout.setImageResource(R.drawable.venue_portrait_layout_1);
                break;
            case 2:
                imageLayout.setImageResource(R.drawable.venue_portrait_layout_3);
                break;
            default:
                imageLayout.setImageResource(R.drawable.venue_portrait_layout_2);
                break;
        }

        linearAttendee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first posts HideStatusEvent and closes the sheet before the callback
                // runs.
                PortraitMoreDialog.this.dismiss();
                onMoreListener.onAttendee();
            }
        });
        linearInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortraitMoreDialog.this.dismiss();
                onMoreListener.onInvite();
            }
        });
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortraitMoreDialog.this.dismiss();
                onMoreListener.onShare();
            }
        });
        linearShareDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortraitMoreDialog.this.dismiss();
                onMoreListener.onShareDesktop();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortraitMoreDialog.this.dismiss();
                onMoreListener.onSwitchLayout();
            }
        });
        // Taps not consumed by an option reach the root and close the sheet.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortraitMoreDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The slide-out is attached to linearBar, which is set INVISIBLE when it ends;
        // super.dismiss runs right after, within this call.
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
        // Posted on every close path, cancel included, since Dialog.cancel ends in dismiss.
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    /**
     * Each method is called once per tap, after the sheet has dismissed.
     */
    public interface OnPortraitMoreListener {
        void onAttendee();

        void onInvite();

        void onShare();

        void onShareDesktop();

        void onSwitchLayout();
    }
}
