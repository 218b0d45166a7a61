package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The card of a file message (type icon, name and size), laid out by the chat item layouts.
 */
public class ChatView extends LinearLayout {

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
