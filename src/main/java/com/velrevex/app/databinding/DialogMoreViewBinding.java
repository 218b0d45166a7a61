/*
 * Resolves the dialog_more_view layout into a holder with a cancel TextView, invite and share
 * LinearLayout containers and a bar, all under a RelativeLayout root. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind searches the four children in a
 * fixed order and builds the holder only when all of them exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent one.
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

public final class DialogMoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, unlike the two button containers below; a view of another type under this ID would
   * fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout linearBar;

  private DialogMoreViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnInvite, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout linearBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInvite = btnInvite;
    this.btnShare = btnShare;
    this.linearBar = linearBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it is decided by attachToParent on the
    // next line.
    View root = inflater.inflate(R.layout.dialog_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnCancel, btnInvite, btnShare, linearBar; id is updated before each search, so
    // after a break it holds exactly the ID that came back null.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every child was found, so a root of another type
      // surfaces here rather than as a missing-view error.
      return new DialogMoreViewBinding((RelativeLayout) rootView, btnCancel, btnInvite, btnShare,
          linearBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
