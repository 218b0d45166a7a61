/*
 * A RelativeLayout that, when inflated from XML, sets its background to the venueTransparent_01
 * color resource.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velrevex.app.R;

public class ChatLayout extends android.widget.RelativeLayout {
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int color = context.getResources().getColor(R.color.venueTransparent_01);
        this.setBackgroundColor(color);
    }
}
