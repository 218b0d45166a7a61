/*
 * Ties the view_pendency_list_item layout to a holder with eight typed child views under a
 * RelativeLayout root. The two inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind finds each child id in a fixed order, stopping at the
 * first one missing and throwing NullPointerException with its resource name. Only when all eight
 * are present does it call the private constructor. Unlike the LinearLayout-rooted bindings beside
 * it, getRoot here returns a RelativeLayout, so the root given to bind must be one.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class ViewPendencyListItemBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout so getRoot can return that type without a cast at the call site.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final TextView txtNOStatus;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTips;

    /**
     * Typed as plain View, so any kind of view carrying this id satisfies the binding.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; bind is the only caller and supplies views it has already found.
     */
    private ViewPendencyListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageIcon, @NonNull LinearLayout linearContent,
            @NonNull TextView txtIcon, @NonNull TextView txtNOStatus, @NonNull TextView txtNickName,
            @NonNull TextView txtStatus, @NonNull TextView txtTips, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.linearContent = linearContent;
        this.txtIcon = txtIcon;
        this.txtNOStatus = txtNOStatus;
        this.txtNickName = txtNickName;
        this.txtStatus = txtStatus;
        this.txtTips = txtTips;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPendencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPendencyListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here. The add, if any, follows, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_pendency_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPendencyListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters for the message: with imageIcon and viewLine both missing, imageIcon
            // is named, since it is tried first.
            id = R.id.imageIcon;
            // The result is assigned to its declared type, so a view with this id but a different
            // class fails with ClassCastException rather than being reported as missing.
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.linearContent;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = R.id.txtIcon;
            TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            id = R.id.txtNOStatus;
            TextView txtNOStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtNOStatus == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txtTips;
            TextView txtTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Because viewLine is typed View, this lookup can fail only by the id being absent,
            // never by the found view's class.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new ViewPendencyListItemBinding((RelativeLayout) rootView, imageIcon,
                    linearContent, txtIcon, txtNOStatus, txtNickName, txtStatus, txtTips, viewLine);
        }
        // Converts the id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
