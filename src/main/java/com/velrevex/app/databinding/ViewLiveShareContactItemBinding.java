/*
 * Wraps view_live_share_contact_item, exposing its checkBox, imageIcon, txtIcon and txtNickName as
 * final fields beside the LinearLayout root. inflate builds the view tree and delegates to bind.
 * bind looks each id up below the root and leaves the labelled block on the first miss, raising
 * NullPointerException with that id's resource name. Only a complete set of four found views
 * reaches the private constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class ViewLiveShareContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final TextView txtNickName;

    /**
     * Reached only from bind, after all four lookups have returned a view.
     */
    private ViewLiveShareContactItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView imageIcon, @NonNull TextView txtIcon,
            @NonNull TextView txtNickName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imageIcon = imageIcon;
        this.txtIcon = txtIcon;
        this.txtNickName = txtNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveShareContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveShareContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the view is appended to parent's children, so parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.view_live_share_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveShareContactItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run checkBox, imageIcon, txtIcon, txtNickName. If, say, txtIcon and
            // txtNickName are both absent, the message names txtIcon.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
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

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout raises ClassCastException here, after every child
            // was found.
            return new ViewLiveShareContactItemBinding((LinearLayout) rootView, checkBox, imageIcon,
                    txtIcon, txtNickName);
        }
        // Resolves the id to its package:type/entry name so the message points at the layout view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
