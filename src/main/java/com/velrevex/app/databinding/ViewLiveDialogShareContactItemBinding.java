/*
 * Holds typed references to imageIcon, txtFirstIcon and txtNickName from
 * view_live_dialog_share_contact_item under a LinearLayout root. Either inflate overload inflates
 * that layout and passes the result to bind; bind can also be called directly on a root inflated
 * elsewhere. bind resolves the three ids in order and builds the holder only if all are present.
 * Otherwise it throws with the resource name of the first missing id.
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

public final class ViewLiveDialogShareContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView txtFirstIcon;

    @NonNull
    public final TextView txtNickName;

    /**
     * Private, so instances exist only after bind has located every child.
     */
    private ViewLiveDialogShareContactItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageIcon, @NonNull TextView txtFirstIcon,
            @NonNull TextView txtNickName) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.txtFirstIcon = txtFirstIcon;
        this.txtNickName = txtNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveDialogShareContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root. Its XML layout attributes take effect only once a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveDialogShareContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. The view gets parent-based
        // layout params here and is then added once by addView below.
        View root = inflater.inflate(R.layout.view_live_dialog_share_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveDialogShareContactItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order imageIcon, txtFirstIcon, txtNickName decides which id appears in the
            // message when more than one is absent.
            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.txtFirstIcon;
            TextView txtFirstIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstIcon == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type fails here with
            // ClassCastException.
            return new ViewLiveDialogShareContactItemBinding((LinearLayout) rootView, imageIcon,
                    txtFirstIcon, txtNickName);
        }
        // The package:type/entry name of the missing id becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
