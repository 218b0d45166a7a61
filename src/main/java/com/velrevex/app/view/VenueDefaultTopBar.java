/*
 * Builds in code a 48dp white horizontal bar holding a cancel label, a centred title and a confirm
 * label, and hands the pieces to the picker through the ITopBar getters. Nothing is attached to
 * the parent passed in; it only supplies the context. Text and colours are fixed at construction,
 * and the title starts empty.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.topbar.ITopBar;

/**
 * The bar above the time picker's wheels: cancel on the left, the title in the middle and confirm
 * on the right. The picker wires the two buttons itself.
 */
public class VenueDefaultTopBar implements ITopBar {

    private final LinearLayout topBar;
    private final TextView btnCancel;
    private final TextView btnConfirm;
    private final TextView titleView;

    /**
     * The parent is used only for its context; the picker decides where the returned bar goes.
     */
    public VenueDefaultTopBar(ViewGroup parent) {
        Context context = parent.getContext();
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 15);
        topBar.setPadding(padding, 0, padding, 0);
        // Plain ViewGroup params, full width by a fixed 48dp height.
        topBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        btnCancel = newText(context, "取消", Color.parseColor("#999EA7"));
        // The title starts empty; the picker sets its text through getTitleView.
        titleView = newText(context, "", Color.parseColor("#1C2026"));
        titleView.setGravity(Gravity.CENTER);
        btnConfirm = newText(context, "确定", Color.parseColor("#3D7EFF"));

        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Weight 1 with zero width lets the title take all space left between the two buttons.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        topBar.addView(btnConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView newText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // 16sp text on all three labels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getTopBarView() {
        return topBar;
    }

    @Override
    public View getBtnCancel() {
        return btnCancel;
    }

    @Override
    public View getBtnConfirm() {
        return btnConfirm;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }
}
