package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The password fields of the arrange-meeting form: a {@link ClearEditText}, whose touch events
 * the screen hands on through onTouch.
 */
public class VenueEditText extends ClearEditText {

    public VenueEditText(Context context) {
        super(context);
    }

    public VenueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
