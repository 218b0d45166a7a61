/*
 * Gives typed access to the dialog_list_layout_view tree, whose FrameLayout root holds a cancel
 * button, a bar and a ListView. Callers inflate, optionally attaching to a parent, and bind
 * collects the three children in a fixed order before building a holder whose fields never change.
 * Any absent child aborts with a NullPointerException that names the first missing ID.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogListLayoutViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final ListView listview;

  private DialogListLayoutViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout linearBar, @NonNull ListView listview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linearBar = linearBar;
    this.listview = listview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, so a null parent works as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_list_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, linearBar, listview; the first null breaks out with id still holding
    // that view's ID, and the views after it are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all three children were found, so a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      return new DialogListLayoutViewBinding((FrameLayout) rootView, btnCancel, linearBar, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
