/*
 * Binds the right-hand text chat item layout, whose root is a RelativeLayout holding one required
 * TextView. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated view to bind. bind looks up the child by id and wraps the root and the child in
 * a holder with final fields.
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

public final class VenueImChatItemRightTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatRightTextTvContent;

  private VenueImChatItemRightTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatRightTextTvContent) {
    this.rootView = rootView;
    this.chatRightTextTvContent = chatRightTextTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemRightTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemRightTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. It is added on the next lines only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.venue_im_chat_item_right_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueImChatItemRightTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_right_text_tv_content;
      TextView chatRightTextTvContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new VenueImChatItemRightTextLayoutBinding((RelativeLayout) rootView,
          chatRightTextTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
