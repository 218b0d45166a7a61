/*
 * Binds view_item_assistant_right_layout to six typed child fields under a LinearLayout root. The
 * child ids, types and lookup order are the same as in ViewItemAssistantLayoutBinding, but the
 * layout resource is different. Both inflate overloads create the view tree and pass its root to
 * bind. bind returns a fully populated instance or throws on the first id it cannot find. The
 * private constructor ensures that every instance comes from a successful bind.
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
import com.velrevex.app.view.MessageTextView;

public final class ViewItemAssistantRightLayoutBinding implements ViewBinding {
    /**
     * Root exposed by getRoot; it is a LinearLayout because bind casts the incoming view before
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameIcon;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView txtIcon;

    /**
     * Held as the app's MessageTextView type, matching the type bind casts the txtMessage lookup
     * to.
     */
    @NonNull
    public final MessageTextView txtMessage;

    @NonNull
    public final TextView txtNickName;

    @NonNull
    public final TextView txtTime;

    /**
     * Only bind calls this, passing six views that have each passed its null check.
     */
    private ViewItemAssistantRightLayoutBinding(@NonNull LinearLayout rootView,
                                                @NonNull FrameLayout frameIcon,
                                                @NonNull ImageView imageIcon,
                                                @NonNull TextView txtIcon,
                                                @NonNull MessageTextView txtMessage,
                                                @NonNull TextView txtNickName,
                                                @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.frameIcon = frameIcon;
        this.imageIcon = imageIcon;
        this.txtIcon = txtIcon;
        this.txtMessage = txtMessage;
        this.txtNickName = txtNickName;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root's layout_ attributes are not applied by
     * any container.
     */
    @NonNull
    public static ViewItemAssistantRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemAssistantRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // false for attachToRoot keeps the returned view as this layout's root instead of parent.
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_item_assistant_right_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemAssistantRightLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that lookup's id. For example, if
        // frameIcon, imageIcon and txtIcon resolve but txtMessage is missing, txtNickName and
        // txtTime are never checked and the message names txtMessage.
        missingId:
        {
            id = R.id.frameIcon;
            FrameLayout frameIcon = ViewBindings.findChildViewById(rootView, id);
            if (frameIcon == null) {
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

            id = R.id.txtMessage;
            // The generic result is cast to MessageTextView here, so a view of another class under
            // this id throws ClassCastException instead of breaking out.
            MessageTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtNickName;
            TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
            if (txtNickName == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Reached only after all six views are found; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ViewItemAssistantRightLayoutBinding((LinearLayout) rootView, frameIcon,
                    imageIcon, txtIcon, txtMessage, txtNickName, txtTime);
        }
        // Resolves the saved id to its full resource name so the NullPointerException says which
        // required child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
