/*
 * Binds a layout whose root is an ImageView, with no children to look up. bind null-checks and
 * casts the root, and the same ImageView fills both rootView and chatItemImageView.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrevex.app.R;

public final class VenueImChatItemRightImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView chatItemImageView;

  /**
   * Both arguments are the same ImageView object when called from bind.
   */
  private VenueImChatItemRightImageLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView chatItemImageView) {
    this.rootView = rootView;
    this.chatItemImageView = chatItemImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemRightImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemRightImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_right_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws a NullPointerException with the message "rootView". A view of any type
   * other than ImageView throws a ClassCastException.
   */
  @NonNull
  public static VenueImChatItemRightImageLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no separate image child, so the root doubles as the image field.
    ImageView imageView = (ImageView) rootView;

    return new VenueImChatItemRightImageLayoutBinding((ImageView) rootView, imageView);
  }
}
