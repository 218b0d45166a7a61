/*
 * Data Binding adapters for the live room layouts: each static method is bound to an XML attribute
 * and applies that attribute's value to a view. They set layout size and top margin, EditText
 * focus, RecyclerView scroll position, GIF images through Glide, text colour, a network-status
 * label and a view animation. Each method acts only on the view it receives and keeps no state
 * between calls.
 */
package com.velrevex.app.ui.interactive;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrevex.app.VenueApplication;
import com.velrevex.sdk.bean.NetWorkStats;

public class LiveBindingAdapter {
    @BindingAdapter(value = {"video_width"},requireAll = false)
    public static void setWidth(View view, int width){
        // The view must already have layout params from its parent. A value of -1 maps to
        // MATCH_PARENT; any other value is stored as pixels, for example 720 gives a 720 px width.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(width == -1){
            lp.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            lp.width = width;
        }
        view.setLayoutParams(lp);
    }
    @BindingAdapter(value = {"video_height"},requireAll = false)
    public static void setHeight(View view, int height){
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(height == -1){
            lp.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
    @BindingAdapter(value = {"marginTop"},requireAll = false)
    public static void setMarginTop(View view,int marginTop){
        // Only ConstraintLayout and LinearLayout params are handled; under any other parent the
        // attribute is ignored. Left, right and bottom margins are kept and only the top is
        // replaced.
        if(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams){
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin);
            view.setLayoutParams(params);
        }else if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin);
            view.setLayoutParams(params);
        }

    }
    /**
     * 控制EditText是否focusable的方法
     *
     * @param editText
     * @param requestFocus
     */
    @BindingAdapter("requestFocus")
    public static void setFocusable(EditText editText, boolean requestFocus) {
        // When requestFocus is false, focusability and the cursor are turned off, but clearFocus
        // is not called.
        editText.setFocusable(requestFocus);
        editText.setFocusableInTouchMode(requestFocus);
        editText.setCursorVisible(requestFocus);
        if (requestFocus) {
            editText.requestFocus();
        }
    }

    /**
     * 控制RecycleViews scroll的方法
     */
    @BindingAdapter("scrollToPosition")
    public static void setScrollToPosition(RecyclerView recyclerView, int pos) {
        // Jumps straight to the position with no smooth scrolling.
        recyclerView.scrollToPosition(pos);
    }

    @BindingAdapter("gif")
    public static void setGif(ImageView iv, int gif) {
        // A value of 0 clears the current drawable instead of asking Glide to load a resource id
        // of 0.
        if (gif == 0){
            iv.setImageResource(0);
            return;
        }
        // Because the request uses the application context, Glide does not tie it to the hosting
        // screen's lifecycle.
        Glide.with(VenueApplication.getContext())
                .asGif()
                .load(gif)
                .into(iv);
    }
    /**
     * Despite the attribute name, this sets the text colour from the colour int.
     */
    @BindingAdapter("bgcolor")
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }
    @BindingAdapter("netstats")
    public static void setNetWorkStats(TextView textView, NetWorkStats netWorkStats) {
        // netWorkStats must not be null, because switching on a null enum throws
        // NullPointerException. Any constant not listed leaves the text and colour unchanged. Poor
        // network and disconnected share the same red colour.
        switch (netWorkStats){
            case GoodNetwork:
                textView.setText("网络良好");
                textView.setTextColor(Color.parseColor("#26D95A"));
                break;
            case NormalNetwork:
                textView.setText("网络普通");
                textView.setTextColor(Color.parseColor("#FF8800"));
                break;
            case PoorNetwork:
                textView.setText("网络较差");
                textView.setTextColor(Color.parseColor("#F54A45"));
                break;
            case NONetwork:
                textView.setText("网络已断开");
                textView.setTextColor(Color.parseColor("#F54A45"));
                break;
        }
    }
    @BindingAdapter("animation")
    public static void setAnimation(View view, Animation animation) {
        // A null animation is ignored, so any animation already running on the view continues.
        if (animation == null) return;
        view.startAnimation(animation);
    }
}
