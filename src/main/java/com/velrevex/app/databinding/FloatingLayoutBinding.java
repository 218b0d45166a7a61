/*
 * Wraps the floating_layout view tree so callers get its root FrameLayout and three required
 * children as typed fields instead of repeating view lookups. The inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and then hand the root to
 * bind. bind resolves each child id in turn and returns a new holder only if every one is found.
 * If a child is not found, it throws a NullPointerException that names the missing id.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class FloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout txtStop;

  private FloatingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageMic,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout txtStop) {
    this.rootView = rootView;
    this.imageMic = imageMic;
    this.linearContent = linearContent;
    this.txtStop = txtStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root keeps no parent-derived layout params and is
    // attached nowhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout's own root rather than the parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLayoutBinding bind(@NonNull View rootView) {
    // Find each required child; on the first missing one, break out with its id.
    int id;
    // Each step sets id before its lookup, so after a break the variable holds exactly the id that
    // was not found. The return inside the block is the only way out without an exception.
    missingId: {
      id = R.id.imageMic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.txtStop;
      LinearLayout txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; a view of any other type fails here
      // with ClassCastException after all three children were found.
      return new FloatingLayoutBinding((FrameLayout) rootView, imageMic, linearContent, txtStop);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
