/*
 * Binds the snackbar layout, whose root is a Material SnackbarContentLayout, to typed references
 * for its action button and message text. Both inflate overloads create the view unattached,
 * optionally add it to a parent, and then call bind, which requires both children and the expected
 * root type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.velrevex.app.R;

public final class VenueSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final SnackbarContentLayout rootView;

  @NonNull
  public final Button jepackSnackBarAction;

  @NonNull
  public final TextView jepackSnackBarMsg;

  private VenueSnackbarViewBinding(@NonNull SnackbarContentLayout rootView,
      @NonNull Button jepackSnackBarAction, @NonNull TextView jepackSnackBarMsg) {
    this.rootView = rootView;
    this.jepackSnackBarAction = jepackSnackBarAction;
    this.jepackSnackBarMsg = jepackSnackBarMsg;
  }

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false keeps the inflater from attaching, so
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.venue_snackbar_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueSnackbarViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // id tracks the current lookup, so a break reports the first missing child; the action button
    // is checked before the message text.
    missingId: {
      id = R.id.jepack_snack_bar_action;
      Button jepackSnackBarAction = ViewBindings.findChildViewById(rootView, id);
      if (jepackSnackBarAction == null) {
        break missingId;
      }

      id = R.id.jepack_snack_bar_msg;
      TextView jepackSnackBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (jepackSnackBarMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SnackbarContentLayout, even when
      // both children were found.
      return new VenueSnackbarViewBinding((SnackbarContentLayout) rootView, jepackSnackBarAction,
          jepackSnackBarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
