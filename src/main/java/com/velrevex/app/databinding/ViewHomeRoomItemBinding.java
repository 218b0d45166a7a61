/*
 * Binds the view_home_room_item layout to typed fields: a RelativeLayout root plus ten children,
 * of which three are ImageViews and seven are TextViews. Either inflate overload creates the
 * layout and hands its root to bind. bind resolves the ten ids in a fixed order and either returns
 * a fully populated instance or throws on the first id it cannot resolve. Because the constructor
 * is private, no instance ever holds a null view.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class ViewHomeRoomItemBinding implements ViewBinding {
    /**
     * Stored after bind's cast to RelativeLayout; getRoot returns it with that narrower type, so
     * callers need no cast of their own.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final ImageView imageMode;

    @NonNull
    public final ImageView imageTestTip;

    @NonNull
    public final ImageView txtLive;

    @NonNull
    public final TextView txtLiveStats;

    @NonNull
    public final TextView txtMeetingName;

    @NonNull
    public final TextView txtRoomName;

    @NonNull
    public final TextView txtTestTip;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTotalWatchUser;

    /**
     * Only bind calls this, after each of the ten arguments has been checked against null.
     */
    private ViewHomeRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
                                    @NonNull ImageView imageMode, @NonNull ImageView imageTestTip,
                                    @NonNull ImageView txtLive, @NonNull TextView txtLiveStats,
                                    @NonNull TextView txtMeetingName, @NonNull TextView txtRoomName,
                                    @NonNull TextView txtTestTip, @NonNull TextView txtTime,
                                    @NonNull TextView txtTotalWatchUser) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.imageMode = imageMode;
        this.imageTestTip = imageTestTip;
        this.txtLive = txtLive;
        this.txtLiveStats = txtLiveStats;
        this.txtMeetingName = txtMeetingName;
        this.txtRoomName = txtRoomName;
        this.txtTestTip = txtTestTip;
        this.txtTime = txtTime;
        this.txtTotalWatchUser = txtTotalWatchUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with a null parent and no attachment, so the root's layout_ attributes are
     * not applied by any container; a list adapter would usually pass its parent instead.
     */
    @NonNull
    public static ViewHomeRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeRoomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than parent;
        // parent still shapes the layout params. If attachToParent is true with a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_home_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeRoomItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error code below while id still
        // holds the failing id. For example, if btnStart and imageMode are found but imageTestTip
        // is missing, the loop stops there, the later seven ids are never checked, and the message
        // names imageTestTip.
        missingId:
        {
            id = R.id.btnStart;
            // findChildViewById is generic, so the result is cast to TextView at this assignment;
            // a view of an unrelated type under this id would throw ClassCastException rather than
            // break.
            TextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.imageMode;
            ImageView imageMode = ViewBindings.findChildViewById(rootView, id);
            if (imageMode == null) {
                break missingId;
            }

            id = R.id.imageTestTip;
            ImageView imageTestTip = ViewBindings.findChildViewById(rootView, id);
            if (imageTestTip == null) {
                break missingId;
            }

            id = R.id.txtLive;
            ImageView txtLive = ViewBindings.findChildViewById(rootView, id);
            if (txtLive == null) {
                break missingId;
            }

            id = R.id.txtLiveStats;
            TextView txtLiveStats = ViewBindings.findChildViewById(rootView, id);
            if (txtLiveStats == null) {
                break missingId;
            }

            id = R.id.txtMeetingName;
            TextView txtMeetingName = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingName == null) {
                break missingId;
            }

            id = R.id.txtRoomName;
            TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
            if (txtRoomName == null) {
                break missingId;
            }

            id = R.id.txtTestTip;
            TextView txtTestTip = ViewBindings.findChildViewById(rootView, id);
            if (txtTestTip == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTotalWatchUser;
            TextView txtTotalWatchUser = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalWatchUser == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ViewHomeRoomItemBinding((RelativeLayout) rootView, btnStart, imageMode,
                    imageTestTip, txtLive, txtLiveStats, txtMeetingName, txtRoomName, txtTestTip,
                    txtTime, txtTotalWatchUser);
        }
        // Turns the saved id into its full resource name; the failure surfaces as a
        // NullPointerException, never as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
