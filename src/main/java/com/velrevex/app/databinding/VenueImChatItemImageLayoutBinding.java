/*
 * Provides a view binding for the venue_im_chat_item_image_layout layout, whose only view is an
 * ImageView root. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and call bind. bind looks nothing up: it casts the root and stores it both as rootView
 * and as chatItemImageView. A null view fails with a NullPointerException, and a view that is not
 * an ImageView fails the cast.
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

public final class VenueImChatItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView chatItemImageView;

  private VenueImChatItemImageLayoutBinding(@NonNull ImageView rootView,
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
  public static VenueImChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ImageView itself, which bind requires.
    View root = inflater.inflate(R.layout.venue_im_chat_item_image_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueImChatItemImageLayoutBinding bind(@NonNull View rootView) {
    // Checks for null up front, since no id lookup exists here that could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view itself, so both fields end up referring to the same object.
    ImageView chatItemImageView = (ImageView) rootView;

    return new VenueImChatItemImageLayoutBinding((ImageView) rootView, chatItemImageView);
  }
}
