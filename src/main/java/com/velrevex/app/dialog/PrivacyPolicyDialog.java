/*
 * Centered, full-width dialog that shows the privacy policy page in a WebView. The page load
 * starts in the constructor, so it begins when the dialog is built, before show. show binds the
 * close text to run the optional callback and then dismiss.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.bean.VCallBack;

/**
 * 隐私政策弹窗
 */
public class PrivacyPolicyDialog extends Dialog {
    private WebView webview;
    /**
     * Close control; its listener is set on each show, so it uses that call's callback.
     */
    private TextView txtCancle;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.VenueInvitb);
        // This must precede getDecorView and setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //设置位置
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            //设置全屏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_policy, null));
        webview = findViewById(R.id.webview);
        txtCancle = findViewById(R.id.txtCancle);

        // The WebView starts loading here with its default settings; nothing else in this class
        // configures the view.
        webview.loadUrl("https://console.app.example/privacy.html");
    }

    @Override
    public void dismiss() {
        // Delegates unchanged; unlike the bottom sheets, no event is posted on close.
        super.dismiss();
    }

    public void show(final VCallBack callBack) {
        super.show();
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack may be null; the dialog closes either way, after any callback has run.
                if (callBack != null) {
                    callBack.onCall();
                }
                PrivacyPolicyDialog.this.dismiss();
            }
        });
    }
}
