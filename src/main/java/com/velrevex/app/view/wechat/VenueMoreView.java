/*
 * A "more" panel with three actions (picture, camera, file), each of which only forwards its click
 * to OnMoreLinstener if one is set. It reports a fixed height of 104 dp and forces that height and
 * full width onto its layout params whenever its visibility changes. reset() hides it on a later
 * turn of the message queue.
 */
package com.velrevex.app.view.wechat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.keyboard.IPanel;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VenueMoreView extends FrameLayout implements IPanel {

    private TextView input_bar_btn_picture;

    private TextView input_bar_btn_camera;

    private TextView input_bar_btn_file;

    private OnMoreLinstener onMoreLinstener;

    public static interface OnMoreLinstener{

        void onRequestPermissionsPicture();

        void onRequestPermissionsCamera();

        void onRequestPermissionsFile();

    }


    public void setOnMoreLinstener(OnMoreLinstener onMoreLinstener){
        this.onMoreLinstener = onMoreLinstener;
    }

    public VenueMoreView(Context context) {
        this(context,null);
    }

    public VenueMoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VenueMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the findViewById calls below find the three buttons inside this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.venue_layout_more_panel,this,true);

        input_bar_btn_picture = findViewById(R.id.input_bar_btn_picture);
        input_bar_btn_camera = findViewById(R.id.input_bar_btn_camera);
        input_bar_btn_file = findViewById(R.id.input_bar_btn_file);

        input_bar_btn_picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreLinstener != null){
                    onMoreLinstener.onRequestPermissionsPicture();
                }
            }
        });

        input_bar_btn_camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreLinstener != null){
                    onMoreLinstener.onRequestPermissionsCamera();
                }
            }
        });

        input_bar_btn_file.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreLinstener != null){
                    onMoreLinstener.onRequestPermissionsFile();
                }
            }
        });
    }

    @Override
    public int getPanelHeight() {
        // 104 dp converted to pixels for the current screen through AutoSizeUtils.
        return AutoSizeUtils.dp2px(getContext(),104);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs on every visibility change, including the change to GONE from reset(), and
        // overrides whatever size the layout gave: width matches the parent, height is
        // getPanelHeight().
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getPanelHeight();
        setLayoutParams(layoutParams);
    }

    @Override
    public void reset() {

        // Posting with a 0 ms delay defers the hide to a later turn of the view's message queue
        // instead of hiding during this call.
        postDelayed(mMorePanelInvisibleRunnable,0);
    }

    /**
     * Held in a field, so every reset posts this same Runnable instance.
     */
    private Runnable mMorePanelInvisibleRunnable = () -> {
        setVisibility(View.GONE);
    };
}
