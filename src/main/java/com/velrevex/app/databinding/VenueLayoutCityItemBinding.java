/*
 * Binds a city list item: a RelativeLayout root with a name TextView and a right-side TextView.
 * inflate creates the tree, optionally attaches it to parent and then calls bind. bind finds both
 * children by id and returns a holder of final references, throwing a NullPointerException that
 * names the first missing id.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueLayoutCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRight;

  private VenueLayoutCityItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout parameters. addView on the next lines does
    // the attaching when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.venue_layout_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueLayoutCityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If txtName is missing, the block is left before txtRight is looked up, so the message names
    // txtName even when both are absent.
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new VenueLayoutCityItemBinding((RelativeLayout) rootView, txtName, txtRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
