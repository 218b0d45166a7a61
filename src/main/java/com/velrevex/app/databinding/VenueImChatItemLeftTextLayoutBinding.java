/*
 * Binds a small chat item tree: a RelativeLayout root with one TextView child found by id. inflate
 * builds the tree and calls bind, which throws if the child is absent and otherwise stores both
 * views in final fields.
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

public final class VenueImChatItemLeftTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatLeftTextTvContent;

  /**
   * Private, reached only from bind once the TextView has been found.
   */
  private VenueImChatItemLeftTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatLeftTextTvContent) {
    this.rootView = rootView;
    this.chatLeftTextTvContent = chatLeftTextTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemLeftTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only shapes layout params. Attaching is a
   * separate addView that needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static VenueImChatItemLeftTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_left_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, or the cast throws. It also requires a TextView with
   * the content id somewhere below it, or the code after the block throws.
   */
  @NonNull
  public static VenueImChatItemLeftTextLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_left_text_tv_content;
      TextView chatLeftTextTvContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextTvContent == null) {
        break missingId;
      }

      return new VenueImChatItemLeftTextLayoutBinding((RelativeLayout) rootView,
          chatLeftTextTvContent);
    }
    // Reached only when the lookup failed. It turns the id into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
