/*
 * Binds the share-contact row layout, a LinearLayout root with one ImageView and two TextViews, to
 * typed fields. inflate creates the row without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind requires all three children and a LinearLayout root, and
 * throws otherwise.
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

public final class ViewDialogShareContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView txtFirstIcon;

  @NonNull
  public final TextView txtNickName;

  private ViewDialogShareContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView txtFirstIcon, @NonNull TextView txtNickName) {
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
  public static ViewDialogShareContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row has no layout parameters from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogShareContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; false defers attaching to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_share_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogShareContactItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Checks run in the order imageIcon, txtFirstIcon, txtNickName, and id names the first one
    // absent; for example, a row missing only txtNickName reports txtNickName after the other two
    // pass.
    missingId: {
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

      // A ClassCastException results here if the root is not a LinearLayout.
      return new ViewDialogShareContactItemBinding((LinearLayout) rootView, imageIcon,
          txtFirstIcon, txtNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
