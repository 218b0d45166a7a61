/*
 * Provides a view binding for the venue_dialog_verified layout, whose root is a FrameLayout. The
 * inflate overloads inflate the layout unattached, add it to the parent only when asked, and pass
 * the root to bind. bind resolves seven required children by id, one after another. It stops at
 * the first id it cannot find and reports that id in a NullPointerException. Only a fully resolved
 * set of views produces a binding, so every public field is non-null.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueDialogVerifiedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ImageView imageVerified;

  @NonNull
  public final FrameLayout linearBar;

  @NonNull
  public final TextView txtVerified;

  @NonNull
  public final TextView txtVerifiedMessage;

  @NonNull
  public final TextView txtVerifiedTitle;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private VenueDialogVerifiedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageTip, @NonNull ImageView imageVerified,
      @NonNull FrameLayout linearBar, @NonNull TextView txtVerified,
      @NonNull TextView txtVerifiedMessage, @NonNull TextView txtVerifiedTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageTip = imageTip;
    this.imageVerified = imageVerified;
    this.linearBar = linearBar;
    this.txtVerified = txtVerified;
    this.txtVerifiedMessage = txtVerifiedMessage;
    this.txtVerifiedTitle = txtVerifiedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root passed to bind, not any of the child views.
    return rootView;
  }

  @NonNull
  public static VenueDialogVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching disabled, so no container resolves the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueDialogVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog root, which is what bind expects.
    // Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.venue_dialog_verified, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueDialogVerifiedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose lookup has just failed.
    int id;
    missingId: {
      id = R.id.imageClose;
      // The search covers descendants of rootView only. A view whose own id is imageClose would
      // not match itself.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageTip;
      ImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.imageVerified;
      ImageView imageVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageVerified == null) {
        break missingId;
      }

      id = R.id.linearBar;
      // linearBar is typed as a FrameLayout; the field name and view type differ, and the binding
      // follows the view type.
      FrameLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtVerified;
      TextView txtVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVerified == null) {
        break missingId;
      }

      id = R.id.txtVerifiedMessage;
      TextView txtVerifiedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifiedMessage == null) {
        break missingId;
      }

      id = R.id.txtVerifiedTitle;
      TextView txtVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifiedTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all the lookups
      // have passed.
      return new VenueDialogVerifiedBinding((FrameLayout) rootView, imageClose, imageTip,
          imageVerified, linearBar, txtVerified, txtVerifiedMessage, txtVerifiedTitle);
    }
    // Reached only through a break. The resource name is resolved from the last id assigned, so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
