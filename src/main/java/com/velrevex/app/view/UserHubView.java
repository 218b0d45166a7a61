/*
 * Shows one user window as a FrameLayout holding the inflated view_usershub_bar layout. The user's
 * name is shown in its txtName view. onUpdateUserHub places and sizes the view inside its parent
 * from the UserHub's fractional location scaled by the container's pixel size. The UserHub is kept
 * as the view's tag.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrevex.app.R;
import com.velrevex.sdk.bean.Location;
import com.velrevex.sdk.bean.UserHub;

/*用户窗口*/
public class UserHubView extends FrameLayout {

    /**
     * Uses the caller's inflater; the other constructor builds one from the context, and both
     * inflate the same layout.
     */
    public UserHubView(Context context, LayoutInflater inflater) {
        super(context);
        View child = inflater.inflate(R.layout.view_usershub_bar, null);
        addView(child);
    }

    public UserHubView(@NonNull Context context) {
        super(context);
        View child = LayoutInflater.from(context).inflate(R.layout.view_usershub_bar, null);
        addView(child);
    }

    /**
     * Must be called after the view is attached to a parent that gives it FrameLayout layout
     * params, since those params are read and cast here.
     */
    public void onUpdateUserHub(UserHub userHub, int viewWidth, int viewHeight) {
        //用户窗口View的大小和位置
        Location userHubViewLocation = userHub.getLocation();
        //用户窗口View的宽高
        double userHubViewWidth = viewWidth * userHubViewLocation.getW();
        // Location values are fractions of the container. For example, with w 0.25 and viewWidth
        // 1200, the width is 300 px; with x 0.5, the left margin is 600 px.
        double userHubViewHeight = viewHeight * userHubViewLocation.getH();
        //用户窗口View的左上角坐标
        double userHubViewX = viewWidth * userHubViewLocation.getX();
        double userHubViewY = viewHeight * userHubViewLocation.getY();
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.width = (int) userHubViewWidth;
        lp.height = (int) userHubViewHeight;
        // Position is expressed as top and left margins, truncated to whole pixels.
        lp.setMargins((int) userHubViewX, (int) userHubViewY, 0, 0);
        setLayoutParams(lp);

        TextView txtName = findViewById(R.id.txtName);
        txtName.setText(userHub.getNickName());
        // Keeps the UserHub on the view so it can be read back from the view later.
        setTag(userHub);
    }

}
