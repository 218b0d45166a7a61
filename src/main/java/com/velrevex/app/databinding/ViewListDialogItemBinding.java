/*
 * Binds the imageCheck and text1 views of view_list_dialog_item to final fields of a holder whose
 * root is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks for both ids in turn and throws NullPointerException with the resource name of whichever
 * is absent.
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

public final class ViewListDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageCheck;

    @NonNull
    public final TextView text1;

    private ViewListDialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
            @NonNull TextView text1) {
        this.rootView = rootView;
        this.imageCheck = imageCheck;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to derive layout params. The add, when requested, happens
        // below, and parent must then not be null.
        View root = inflater.inflate(R.layout.view_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListDialogItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If both views are missing, imageCheck is the one reported, because it is checked
            // first.
            id = R.id.imageCheck;
            ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageCheck == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout, even though both
            // children were found.
            return new ViewListDialogItemBinding((LinearLayout) rootView, imageCheck, text1);
        }
        // getResourceName yields the id's package:type/entry name, so the message identifies the
        // layout view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
