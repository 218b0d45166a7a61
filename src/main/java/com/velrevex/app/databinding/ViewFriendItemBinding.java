/*
 * Holds typed references to the views of the view_friend_item layout so callers need no lookups of
 * their own. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id and throws, naming the first one it cannot find, or else builds the
 * instance through the private constructor. A caller that already has an inflated root can call
 * bind directly.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class ViewFriendItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to LinearLayout before storing it
     * here, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final View line;

    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtRight;

    /**
     * Private, so every instance comes from bind and every field refers to a view that was found.
     */
    private ViewFriendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
                                  @NonNull View line, @NonNull TextView txtIcon,
                                  @NonNull TextView txtNickName, @NonNull TextView txtRight) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.line = line;
        this.txtIcon = txtIcon;
        this.txtNickName = txtNickName;
        this.txtRight = txtRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root-level layout_ attributes get no parent to turn them into
     * layout params, and nothing is attached.
     */
    @NonNull
    public static ViewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; passing false makes inflate return the
        // layout's own root instead of parent. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFriendItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves the id of the first missing view in it.
        // For example, if imageIcon and line are found but txtIcon is not, the message names
        // txtIcon and txtNickName is never looked up.
        missingId:
        {
            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.txtIcon;
            TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            id = R.id.txtRight;
            TextView txtRight = ViewBindings.findChildViewById(rootView, id);
            if (txtRight == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ViewFriendItemBinding((LinearLayout) rootView, imageIcon, line, txtIcon,
                    txtNickName, txtRight);
        }
        // Converts the saved id to its package:type/entry resource name so the exception text says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
