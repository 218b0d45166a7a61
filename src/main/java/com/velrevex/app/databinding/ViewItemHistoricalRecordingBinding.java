/*
 * Binds the views of the view_item_historical_recording layout to typed fields, so callers reach
 * them without their own lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root inflated
 * elsewhere. bind looks up seven child ids in a fixed order. It then either builds the immutable
 * holder or throws, naming the first id it could not find. getRoot returns the LinearLayout at the
 * top of the layout, which is the view a caller adds to a list or container.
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

public final class ViewItemHistoricalRecordingBinding implements ViewBinding {
    /**
     * Reachable only through getRoot. It is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iamgebg;

    @NonNull
    public final LinearLayout linearPlayer;

    @NonNull
    public final FrameLayout listItemContainer;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final TextView txtRoomName;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so every instance comes through bind, which has already found each of the seven
     * children.
     */
    private ViewItemHistoricalRecordingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iamgebg,
            @NonNull LinearLayout linearPlayer, @NonNull FrameLayout listItemContainer,
            @NonNull TextView txtDuration, @NonNull TextView txtRoomName, @NonNull TextView txtTime,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.iamgebg = iamgebg;
        this.linearPlayer = linearPlayer;
        this.listItemContainer = listItemContainer;
        this.txtDuration = txtDuration;
        this.txtRoomName = txtRoomName;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHistoricalRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes of the XML root are not turned into layout params
        // until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHistoricalRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent, while the add happens in the next step. When attachToParent is true, addView is
        // called on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_item_historical_recording, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemHistoricalRecordingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id on the view that was not
            // found. If several are missing, the earliest in this order (iamgebg first, txtTitle
            // last) is the one reported.
            id = R.id.iamgebg;
            ImageView iamgebg = ViewBindings.findChildViewById(rootView, id);
            if (iamgebg == null) {
                break missingId;
            }

            id = R.id.linearPlayer;
            LinearLayout linearPlayer = ViewBindings.findChildViewById(rootView, id);
            if (linearPlayer == null) {
                break missingId;
            }

            id = R.id.list_item_container;
            FrameLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (listItemContainer == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtRoomName;
            TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
            if (txtRoomName == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast holds only when the root passed in is a LinearLayout. Any other root type
            // raises ClassCastException here, even after all seven lookups succeeded.
            return new ViewItemHistoricalRecordingBinding((LinearLayout) rootView, iamgebg,
                    linearPlayer, listItemContainer, txtDuration, txtRoomName, txtTime, txtTitle);
        }
        // Turns the numeric id into its package:type/entry resource name, so the exception message
        // names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as NullPointerException, so a layout that lacks one of these ids fails at
        // binding time rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
