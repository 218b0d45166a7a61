/*
 * Binds a group title item whose whole layout is a single TextView, so the root and txtTitleGroup
 * are the same object. bind checks for null and casts, without any id lookup.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrevex.app.R;

public final class VenueLayoutGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A view that contains the text of this layout.
   */
  @NonNull
  public final TextView txtTitleGroup;

  private VenueLayoutGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView txtTitleGroup) {
    this.rootView = rootView;
    this.txtTitleGroup = txtTitleGroup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_layout_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueLayoutGroupItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the same reference then fills
    // both fields.
    TextView textView = (TextView) rootView;

    return new VenueLayoutGroupItemBinding((TextView) rootView, textView);
  }
}
