/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups. bind checks for
 * null, casts the root, and stores the same object both as the root and as locationView.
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

public final class VenueImChatItemLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationView;

  /**
   * rootView and locationView always refer to the same TextView instance.
   */
  private VenueImChatItemLocationBinding(@NonNull TextView rootView,
      @NonNull TextView locationView) {
    this.rootView = rootView;
    this.locationView = locationView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException with the message "rootView" on a null view, and a
   * ClassCastException if the view is not a TextView.
   */
  @NonNull
  public static VenueImChatItemLocationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so it is used directly as locationView.
    TextView textView = (TextView) rootView;

    return new VenueImChatItemLocationBinding((TextView) rootView, textView);
  }
}
