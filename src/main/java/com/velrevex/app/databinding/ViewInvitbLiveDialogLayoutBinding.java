/*
 * Gives typed access to view_invitb_live_dialog_layout, using the same eight child ids, types and
 * lookup order as ViewInvitbDialogLayoutBinding but a different layout resource. The root must be
 * a FrameLayout. Both inflate overloads create the layout and pass its root to bind. bind either
 * returns an instance whose every field is set or throws on the first id it cannot find. The two
 * classes share no state, so each must be inflated or bound from its own layout.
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

public final class ViewInvitbLiveDialogLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind stores it only after casting the incoming view to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCantact;

    /**
     * Declared as TextView although its neighbours are Buttons, matching the type bind looks it up
     * as.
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
     * Private constructor; bind is the sole caller and passes only views it has checked against
     * null.
     */
    private ViewInvitbLiveDialogLayoutBinding(@NonNull FrameLayout rootView,
                                              @NonNull Button btnCantact,
                                              @NonNull TextView btnClose, @NonNull Button btnEmail,
                                              @NonNull Button btnFirends, @NonNull Button btnLink,
                                              @NonNull Button btnWechat,
                                              @NonNull LinearLayout linearBar,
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
     * Null parent and no attachment: the layout's root-level layout_ attributes have no parent to
     * apply them, and nothing is attached.
     */
    @NonNull
    public static ViewInvitbLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInvitbLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing false to inflate keeps its return value as this layout's root rather than
        // parent. With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_invitb_live_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInvitbLiveDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The block exits at the first null lookup with id still holding that lookup's id. For
        // example, if only txtTitle is absent, all seven earlier views resolve, id ends as
        // R.id.txtTitle, and the message names it.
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
            // The generic lookup casts to LinearLayout here; a different view type under this id
            // throws ClassCastException rather than failing the null check.
            LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
            if (linearBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all eight views are found; a root that is not a FrameLayout
            // throws ClassCastException.
            return new ViewInvitbLiveDialogLayoutBinding((FrameLayout) rootView, btnCantact,
                    btnClose, btnEmail, btnFirends, btnLink, btnWechat, linearBar, txtTitle);
        }
        // Resolves the saved id to its full resource name so the NullPointerException text
        // identifies the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
