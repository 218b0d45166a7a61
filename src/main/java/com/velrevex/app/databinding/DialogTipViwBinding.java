/*
 * Holds the views of the dialog_tip_viw layout: a RelativeLayout root, a LinearLayout and four
 * TextViews, two of which have button-style names. inflate builds the tree and passes its root to
 * bind. bind searches for each required id in turn and either returns a fully populated binding or
 * throws for the first absent view. The fields are final and set once, in the private constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogTipViwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExitRoom;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogTipViwBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExitRoom, @NonNull LinearLayout linearBar, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExitRoom = btnExitRoom;
    this.linearBar = linearBar;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipViwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root's layout params are not
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipViwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root rather than the parent. The
    // explicit addView handles attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_tip_viw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipViwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the lookup that failed. Lookups run in the order btnCancel,
    // btnExitRoom, linearBar, txtMessage, txtTitle, so the earliest missing one is reported.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExitRoom;
      TextView btnExitRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnExitRoom == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all five children non-null. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogTipViwBinding((RelativeLayout) rootView, btnCancel, btnExitRoom, linearBar,
          txtMessage, txtTitle);
    }
    // getResourceName produces the readable name of the failed id for the exception text, which
    // tells the maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
