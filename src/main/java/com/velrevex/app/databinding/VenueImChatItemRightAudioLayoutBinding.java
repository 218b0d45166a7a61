/*
 * Binds a chat item tree with a RelativeLayout root and a single IMPlayButton child located by id.
 * The inflate overloads create the tree from the layout resource and pass it to bind. bind either
 * throws with the missing id's resource name or returns a binding with both fields set.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.app.view.IMPlayButton;

public final class VenueImChatItemRightAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMPlayButton chatItemAudioPlayBtn;

  /**
   * Private, so every instance has already passed bind's lookup of the IMPlayButton.
   */
  private VenueImChatItemRightAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMPlayButton chatItemAudioPlayBtn) {
    this.rootView = rootView;
    this.chatItemAudioPlayBtn = chatItemAudioPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static VenueImChatItemRightAudioLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to create layout params, because attachToRoot is false. The root is
   * attached only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static VenueImChatItemRightAudioLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_right_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast to succeed. The IMPlayButton is looked up under
   * it by its id.
   */
  @NonNull
  public static VenueImChatItemRightAudioLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_item_audio_play_btn;
      IMPlayButton chatItemAudioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAudioPlayBtn == null) {
        break missingId;
      }

      return new VenueImChatItemRightAudioLayoutBinding((RelativeLayout) rootView,
          chatItemAudioPlayBtn);
    }
    // Only reached after the IMPlayButton lookup returned null. It puts the id's full resource
    // name into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
