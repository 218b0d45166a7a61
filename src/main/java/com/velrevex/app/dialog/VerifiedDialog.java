/*
 * Shows a centered, full-width modal with a verify text and a close icon that cannot be dismissed
 * with the back key or by touching outside it. The constructor configures the window and inflates
 * the layout once. show(VCallBack) displays the dialog and attaches the click handlers, so only
 * those two views can close it, and only the verify text runs the callback.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.bean.VCallBack;

public class VerifiedDialog extends Dialog {

    private TextView txtVerified;
    private ImageView imageClose;//关闭

    private View view;

    public VerifiedDialog(Context context) {
        super(context, R.style.VenueInvitb);

        // Must run before getDecorView and setContentView below; Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_loading_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 不可取消
        this.setCancelable(false);
        // 点击外部不可dismiss
        this.setCanceledOnTouchOutside(false);

        // Inflated with no parent, so the root's own layout attributes are dropped; the params set
        // below restore full width and content height.
        view = LayoutInflater.from(getContext()).inflate(R.layout.venue_dialog_verified, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        txtVerified = view.findViewById(R.id.txtVerified);
        imageClose = view.findViewById(R.id.imageClose);

    }

    /**
     * The handlers are attached again on every call and replace any set by an earlier show, so the
     * callback passed most recently is the one invoked. A null callback is allowed and is simply
     * skipped.
     */
    public void show(VCallBack vCallBack) {
        super.show();

        txtVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dialog_debug","==========================");
                if (vCallBack != null){
                    vCallBack.onCall();
                }
                dismiss();
            }
        });

        // Close dismisses without calling the callback.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dialog_debug","==========================");
                dismiss();
            }
        });
    }



}
