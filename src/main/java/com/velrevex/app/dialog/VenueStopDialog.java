/*
 * Shows a bottom-anchored prompt with a title, a message, an exit button and a cancel button,
 * reusing one inflated view across shows. The constructor only prepares the window and looks up
 * the views. The show overload that takes texts and an OnVenueListener displays the dialog, fills
 * the texts, installs the click handlers and sets an entry animation on linearBar. The overridden
 * dismiss sets an exit animation on linearBar and then closes the dialog.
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

import androidx.annotation.NonNull;

import com.velrevex.app.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class VenueStopDialog extends Dialog implements CancelAdapt {
    private View view;

    private LinearLayout linearBar;

    private TextView btnCancel;
    private TextView btnExitRoom;
    private TextView txtTitle;
    private TextView txtMessage;


    public VenueStopDialog(@NonNull Context context) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(1);
        Window window = getWindow();

        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            //除去状态栏、导航条
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_viw, null);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the root spans the window width and wraps
        // its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));


        setContentView(view);

        linearBar = view.findViewById(R.id.linearBar);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnExitRoom = view.findViewById(R.id.btnExitRoom);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtMessage = view.findViewById(R.id.txtMessage);
    }


    public void show(String title,String message,String stopCharSequence, OnVenueListener onVenueListener) {

        // The base show runs first, and the texts and listeners below are set within the same
        // call. Each call replaces the previous handlers, so the button uses the onVenueListener
        // from the latest call.
        super.show();

        txtTitle.setText(title);
        txtMessage.setText(message);
        btnExitRoom.setText(stopCharSequence);

        // A tap anywhere on the root that no child consumes closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // linearBar becomes VISIBLE only when this entry animation ends. The listener set
                // in dismiss makes it INVISIBLE when its own animation ends, so the two animations
                // drive the bar's visibility between them.
                linearBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // 使用动画作为 View 的显示效果
        linearBar.setAnimation(animation);


        btnExitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before onStop runs. onVenueListener is called without a null
                // check, so it must be non-null whenever this button can be tapped.
                dismiss();
                onVenueListener.onStop();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    @Override
    public void dismiss() {
        // 创建隐藏动画效果
        Animation animation =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.fade_in_from_top);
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
        // 使用动画作为 View 的隐藏效果
        linearBar.setAnimation(animation);


        super.dismiss();
    }


    public interface OnVenueListener {
        void onStop();
    }
}
