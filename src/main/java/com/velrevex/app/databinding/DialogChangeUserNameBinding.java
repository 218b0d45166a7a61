/*
 * Holds the views of one layout through view binding. inflate builds the view tree, and bind looks
 * up each required child by id. If a lookup fails, bind throws a NullPointerException naming the
 * first id that was not found. The root is used twice: once cast and stored as frameOption, and
 * once returned from getRoot, so both refer to the same RelativeLayout. The binding keeps no state
 * beyond these final references.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogChangeUserNameBinding implements ViewBinding {
  /**
   * Same object as frameOption.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editChangeUserName;

  @NonNull
  public final RelativeLayout frameOption;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtChangeUserName;

  @NonNull
  public final TextView txtTitle;

  private DialogChangeUserNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editChangeUserName, @NonNull RelativeLayout frameOption,
      @NonNull LinearLayout linearBar, @NonNull TextView txtCancle,
      @NonNull TextView txtChangeUserName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editChangeUserName = editChangeUserName;
    this.frameOption = frameOption;
    this.linearBar = linearBar;
    this.txtCancle = txtCancle;
    this.txtChangeUserName = txtChangeUserName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters and the
    // attach happens in the next step. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUserNameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that breaking out of the block leaves it holding the id of the
    // view that was missing.
    int id;
    // The labelled block gives every failed lookup one exit to the error below, while the success
    // path returns from inside the block.
    missingId: {
      id = R.id.editChangeUserName;
      // findChildViewById searches the root's descendants but not the root itself.
      EditText editChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (editChangeUserName == null) {
        break missingId;
      }

      // Taken from the root by cast instead of being looked up, because the child search never
      // checks the root. A root that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout frameOption = (RelativeLayout) rootView;

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtCancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txtChangeUserName;
      TextView txtChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeUserName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. Lookups run in field order, so an earlier
      // missing view is always the one reported.
      return new DialogChangeUserNameBinding((RelativeLayout) rootView, editChangeUserName,
          frameOption, linearBar, txtCancle, txtChangeUserName, txtTitle);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.velrevex.app:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
