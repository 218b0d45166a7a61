/*
 * Gives typed access to the views of view_invitb_dialog_layout: a FrameLayout root with eight
 * children, five of them Buttons, plus the TextViews btnClose and txtTitle and the LinearLayout
 * linearBar. Both inflate overloads end in bind, which looks up the eight ids in declaration
 * order. It returns an instance only when every one is found; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class ViewInvitbDialogLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is a FrameLayout because bind casts the view it receives to
     * that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCantact;

    /**
     * btnClose is typed TextView rather than Button, so code that binds it must treat it as a
     * TextView.
     */
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final Button btnEmail;

    @NonNull
    public final Button btnFirends;

    @NonNull
    public final Button btnLink;

    @NonNull
    public final Button btnWechat;

    @NonNull
    public final LinearLayout linearBar;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private; the only path to an instance is bind, so all eight view fields are non-null.
     */
    private ViewInvitbDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnCantact,
                                          @NonNull TextView btnClose, @NonNull Button btnEmail,
                                          @NonNull Button btnFirends, @NonNull Button btnLink,
                                          @NonNull Button btnWechat, @NonNull LinearLayout linearBar,
                                          @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCantact = btnCantact;
        this.btnClose = btnClose;
        this.btnEmail = btnEmail;
        this.btnFirends = btnFirends;
        this.btnLink = btnLink;
        this.btnWechat = btnWechat;
        this.linearBar = linearBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment, which suits a layout used as dialog content;
     * root-level layout_ attributes are not applied.
     */
    @NonNull
    public static ViewInvitbDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInvitbDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's FrameLayout root,
        // not parent. A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.view_invitb_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInvitbDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored in id before its lookup, so breaking out leaves the failing id there.
        // For example, if btnCantact through btnLink resolve but btnWechat does not, linearBar and
        // txtTitle are never searched and the message names btnWechat.
        missingId:
        {
            id = R.id.btnCantact;
            Button btnCantact = ViewBindings.findChildViewById(rootView, id);
            if (btnCantact == null) {
                break missingId;
            }

            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnEmail;
            Button btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnFirends;
            Button btnFirends = ViewBindings.findChildViewById(rootView, id);
            if (btnFirends == null) {
                break missingId;
            }

            id = R.id.btnLink;
            Button btnLink = ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.btnWechat;
            Button btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }

            id = R.id.linearBar;
            // Typed lookup: a non-LinearLayout under this id throws ClassCastException at this
            // assignment instead of returning null.
            LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
            if (linearBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ViewInvitbDialogLayoutBinding((FrameLayout) rootView, btnCantact, btnClose,
                    btnEmail, btnFirends, btnLink, btnWechat, linearBar, txtTitle);
        }
        // getResourceName gives the package:type/entry name of the saved id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
