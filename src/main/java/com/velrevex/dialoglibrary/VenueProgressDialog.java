/*
 * Builds a titleless dialog that touches outside cannot cancel, with one 60dp square image inside
 * the inflated panel, and drives that image with a frame animation that show starts and dismiss
 * stops.
 */
package com.velrevex.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The busy indicator shown while a request runs: a frame animation (R.array.face_scan_anim) in
 * the dialog panel. The animation runs only while the dialog shows.
 */
public class VenueProgressDialog extends Dialog {
    /**
     * Frame rate handed with the frame array to AnimationsContainer when the animation is built.
     */
    private static final int FPS = 38;
    private final AnimationsContainer.FramesSequenceAnimation mAnimation;

    public VenueProgressDialog(Context context) {
        super(context, R.style.Progress);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_loading_dialog_anim);
        }
        setCanceledOnTouchOutside(false);
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.venue_dialog_layout, null);
        LinearLayout panel = root.findViewById(R.id.dialog);
        ImageView imageView = new ImageView(getContext());
        int size = Util.dip2px(getContext(), 60);
        panel.addView(imageView, new LinearLayout.LayoutParams(size, size));
        setContentView(root);
        // The animation is built once per dialog and bound to this image view, so every show and
        // dismiss starts and stops the same instance.
        mAnimation = AnimationsContainer.getInstance(R.array.face_scan_anim, FPS).createProgressDialogAnim(imageView);
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show(), so the image is already attached when frames begin.
        mAnimation.start();
    }

    @Override
    public void dismiss() {
        // Stopped before the window goes, so no frame is pushed to a dismissed view.
        mAnimation.stop();
        super.dismiss();
    }
}
