/*
 * Binds view_share_contact_item to a LinearLayout-rooted holder exposing checkBox, imageIcon,
 * txtIcon and txtNickName. inflate inflates the layout, attaches it to a parent if requested, and
 * passes the root to bind. bind looks up the four ids in that order and constructs the holder once
 * all are found. Otherwise it throws NullPointerException naming the first missing id.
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

public final class ViewShareContactItemBinding implements ViewBinding {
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
     * Private, so a holder is only ever built by bind with four views it has located.
     */
    private ViewShareContactItemBinding(@NonNull LinearLayout rootView,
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
    public static ViewShareContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent and unattached, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShareContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only for layout params; attaching happens below, and requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_share_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShareContactItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // checkBox is tried first. If it and any later view are both missing, checkBox is the
            // id that appears in the message.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            // Assignment to ImageView means a view with this id but another class throws
            // ClassCastException instead of being treated as missing.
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

            // Fails with ClassCastException when the given root is not a LinearLayout.
            return new ViewShareContactItemBinding((LinearLayout) rootView, checkBox, imageIcon,
                    txtIcon, txtNickName);
        }
        // The resource name in package:type/entry form replaces the bare integer in the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
