/*
 * Provides a view binding for the venue_im_chat_item_left_audio_layout layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout unattached, add it to a parent when
 * asked, and then call bind. bind requires a single child, an IMPlayButton found by id. If that
 * child is found, bind casts the root and builds the binding. If it is absent, bind throws a
 * NullPointerException naming the missing id.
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

public final class VenueImChatItemLeftAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMPlayButton chatItemAudioPlayBtn;

  /**
   * Private, so only bind builds instances, and only once the play button has been found.
   */
  private VenueImChatItemLeftAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IMPlayButton chatItemAudioPlayBtn) {
    this.rootView = rootView;
    this.chatItemAudioPlayBtn = chatItemAudioPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemLeftAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemLeftAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.venue_im_chat_item_left_audio_layout, parent, false);
    if (attachToParent) {
      // Adding the root requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueImChatItemLeftAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_item_audio_play_btn;
      // Searches the descendants of rootView for chat_item_audio_play_btn; the root itself is not
      // considered.
      IMPlayButton chatItemAudioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAudioPlayBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VenueImChatItemLeftAudioLayoutBinding((RelativeLayout) rootView,
          chatItemAudioPlayBtn);
    }
    // With only one lookup, id always holds chat_item_audio_play_btn here, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
