/*
 * Binds the view_item_assistant_layout layout, whose root is a LinearLayout, to six typed child
 * fields, one of them the app's own MessageTextView. Both inflate overloads create the view tree
 * and pass its root to bind. bind looks the ids up in order, stops at the first one missing and
 * throws with its name. If all are present, it builds the instance through the private
 * constructor, so no field is ever null.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.app.view.MessageTextView;

public final class ViewItemAssistantLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; held as LinearLayout because bind casts the view it is given to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameIcon;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView txtIcon;

    /**
     * Typed as MessageTextView rather than TextView, so callers reach that class's own members
     * without a cast.
     */
    @NonNull
    public final MessageTextView txtMessage;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtTime;

    /**
     * Private; bind is the only caller and supplies six views it has already checked against null.
     */
    private ViewItemAssistantLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull FrameLayout frameIcon,
                                           @NonNull ImageView imageIcon, @NonNull TextView txtIcon,
                                           @NonNull MessageTextView txtMessage,
                                           @NonNull TextView txtNickName, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.frameIcon = frameIcon;
        this.imageIcon = imageIcon;
        this.txtIcon = txtIcon;
        this.txtMessage = txtMessage;
        this.txtNickName = txtNickName;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so root-level layout_ attributes are not applied
     * by a container.
     */
    @NonNull
    public static ViewItemAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not parent; a true
        // attachToParent with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.view_item_assistant_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemAssistantLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the first unresolved id. For
        // example, if frameIcon resolves but imageIcon does not, the message names imageIcon and
        // the remaining four ids are skipped.
        missingId:
        {
            id = R.id.frameIcon;
            FrameLayout frameIcon = ViewBindings.findChildViewById(rootView, id);
            if (frameIcon == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.txtIcon;
            TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            // The generic lookup is cast to MessageTextView at this assignment; a plain TextView
            // under this id throws ClassCastException rather than taking the null branch.
            MessageTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ViewItemAssistantLayoutBinding((LinearLayout) rootView, frameIcon, imageIcon,
                    txtIcon, txtMessage, txtNickName, txtTime);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
