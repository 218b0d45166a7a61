/*
 * Subclasses ScrollView without adding behaviour: each of its three constructors hands its
 * arguments straight to the matching ScrollView constructor, so it can be created in code or
 * inflated from XML with a style.
 */
package com.velrevex.dialoglibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view the dialogs' message area is built on.
 */
public class VenueObservableScrollView extends ScrollView {

    public VenueObservableScrollView(Context context) {
        super(context);
    }

    public VenueObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VenueObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
