/*
 * Shows a bottom-anchored, full-width confirmation dialog with a title, a message and two buttons.
 * It can only be built through the nested Build, since the constructor is private. Build collects
 * the texts, the confirm-text color and two optional callbacks, and createDialog passes them to
 * the constructor, which sets up the window, inflates dialog_v and binds the values. Every close
 * goes through the overridden dismiss, which posts a HideStatusEvent on the default EventBus
 * first.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class VDialog extends Dialog {

    private VDialog(@NonNull Context context, String title, String message, String yes, String no, String yesColor, OnClickListener yesListener, OnClickListener noListener) {
        super(context, R.style.VenueInvitb);
        // 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before getDecorView and
        // setContentView, or the framework throws.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            //除去状态栏、导航条
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

            // FLAG_FULLSCREEN hides the status bar for this window, while the system UI flags
            // above hide the navigation bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        // Back presses and outside taps cancel the dialog, and Dialog.cancel ends in dismiss, so
        // those closes post the HideStatusEvent too.
        setCanceledOnTouchOutside(true);

        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_v, null));

        frameOption = findViewById(R.id.frameOption);

        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);

        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);

        frameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //加载数据
        if (!TextUtils.isEmpty(title)) {
            // Each value is applied only when non-empty, so a null or empty string leaves the text
            // from the layout rather than the Build default; for example setYes(null) keeps
            // whatever btnYes shows in dialog_v.
            txtTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            txtMessage.setText(message);
        }
        if (!TextUtils.isEmpty(yes)) {
            btnYes.setText(yes);
        }

        if (!TextUtils.isEmpty(no)) {
            btnNo.setText(no);
        }

        if (!TextUtils.isEmpty(yesColor)) {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise.
            btnYes.setTextColor(Color.parseColor(yesColor));
        }

        // The callback runs before dismiss, so it sees the dialog still showing and fires before
        // the HideStatusEvent is posted; with a null listener the tap just closes.
        btnYes.setOnClickListener(view -> {
            if (yesListener != null) {
                yesListener.onClick();
            }
            dismiss();
        });

        btnNo.setOnClickListener(view -> {
            if (noListener != null) {
                noListener.onClick();
            }
            dismiss();
        });

    }

    private TextView txtTitle;
    private TextView txtMessage;

    private TextView btnNo;
    private TextView btnYes;

    private RelativeLayout frameOption;


    public interface OnClickListener {
        void onClick();
    }

    @Override
    public void dismiss() {
        // The post is not guarded by isShowing, so calling dismiss on a dialog that is already
        // closed still posts another event.
        EventBus.getDefault().post(new HideStatusEvent());

        super.dismiss();
    }

    /**
     * Keeps package-private fields, with defaults for the title, both button texts and the confirm
     * color; message and both listeners start null. Each setter returns this, so calls chain, and
     * one Build can create several dialogs from its current values.
     */
    public static class Build {
        /**
         * 标题
         */
        String title = "提示";

        /**
         * 提示内容
         */
        String message;

        String yes = "确定";

        String no = "取消";

        String yesColor = "#F54A45";

        /**
         * 确定点击
         */
        OnClickListener yesListener;

        /**
         * 取消点击
         */
        OnClickListener noListener;

        public Build() {
        }

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setMessage(String message) {
            this.message = message;
            return this;
        }

        public Build setYes(String yes) {
            this.yes = yes;
            return this;
        }

        public Build setNo(String no) {
            this.no = no;
            return this;
        }

        public Build setYesColor(String yesColor) {
            this.yesColor = yesColor;
            return this;
        }

        public Build setYesListener(OnClickListener yesListener) {
            this.yesListener = yesListener;
            return this;
        }

        public Build setNoListener(OnClickListener noListener) {
            this.noListener = noListener;
            return this;
        }

        public VDialog createDialog(Context context) {
            return new VDialog(context, title, message, yes, no, yesColor, yesListener, noListener);
        }
    }
}
