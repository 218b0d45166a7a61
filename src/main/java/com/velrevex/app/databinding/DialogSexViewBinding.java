/*
 * Binds the dialog_sex_view layout, whose FrameLayout root also serves as frameContent, to typed
 * fields for a LinearLayout and three TextViews. inflate creates the view tree and hands its root
 * to bind. bind casts the root first and then looks up the four children in order, throwing on the
 * first one missing. Once constructed, every field refers to a view found at bind time.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogSexViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtMan;

  @NonNull
  public final TextView txtWoman;

  private DialogSexViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout linearBar, @NonNull TextView txtCancle, @NonNull TextView txtMan,
      @NonNull TextView txtWoman) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.linearBar = linearBar;
    this.txtCancle = txtCancle;
    this.txtMan = txtMan;
    this.txtWoman = txtWoman;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns this layout's own root. addView below then
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sex_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    FrameLayout frameContent = (FrameLayout) rootView;

    // frameContent is the root itself, cast before any lookup. A root that is not a FrameLayout
    // therefore fails with ClassCastException before any id check, and frameContent is the same
    // object that getRoot() returns.
    int id;
    // A failed lookup exits here with id naming it. Only the first missing view in the order
    // linearBar, txtCancle, txtMan, txtWoman is reported.
    missingId: {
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

      id = R.id.txtMan;
      TextView txtMan = ViewBindings.findChildViewById(rootView, id);
      if (txtMan == null) {
        break missingId;
      }

      id = R.id.txtWoman;
      TextView txtWoman = ViewBindings.findChildViewById(rootView, id);
      if (txtWoman == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is passed twice, once as rootView
      // and once as frameContent.
      return new DialogSexViewBinding((FrameLayout) rootView, frameContent, linearBar, txtCancle,
          txtMan, txtWoman);
    }
    // The failing id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
