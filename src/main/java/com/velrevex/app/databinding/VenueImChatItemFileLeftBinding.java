/*
 * Provides a view binding for the venue_im_chat_item_file_left layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout unattached, add it to the parent on
 * request, and then call bind. bind looks up five children by id in order, throwing a
 * NullPointerException that names the first id it cannot find. The frameFile field is not looked
 * up; it is the root itself, so frameFile and getRoot return the same object.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.app.view.ChatView;

public final class VenueImChatItemFileLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatItemImageView;

  @NonNull
  public final TextView chatLeftTextFilenameContent;

  @NonNull
  public final TextView chatLeftTextFilenameSize;

  @NonNull
  public final ChatView chatViewFile;

  /**
   * This holds the same instance as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout frameFile;

  @NonNull
  public final ImageView imageFileType;

  /**
   * Private, so only bind constructs instances, after all five lookups have succeeded.
   */
  private VenueImChatItemFileLeftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatItemImageView, @NonNull TextView chatLeftTextFilenameContent,
      @NonNull TextView chatLeftTextFilenameSize, @NonNull ChatView chatViewFile,
      @NonNull FrameLayout frameFile, @NonNull ImageView imageFileType) {
    this.rootView = rootView;
    this.chatItemImageView = chatItemImageView;
    this.chatLeftTextFilenameContent = chatLeftTextFilenameContent;
    this.chatLeftTextFilenameSize = chatLeftTextFilenameSize;
    this.chatViewFile = chatViewFile;
    this.frameFile = frameFile;
    this.imageFileType = imageFileType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueImChatItemFileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the result must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemFileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means inflate returns the layout root rather than the parent, so bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.venue_im_chat_item_file_left, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueImChatItemFileLeftBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error message after the labeled block can
    // name it.
    int id;
    missingId: {
      id = R.id.chat_item_image_view;
      // Only descendants of rootView are searched; rootView itself is not checked against the id.
      ImageView chatItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatItemImageView == null) {
        break missingId;
      }

      id = R.id.chat_left_text_filename_content;
      TextView chatLeftTextFilenameContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextFilenameContent == null) {
        break missingId;
      }

      id = R.id.chat_left_text_filename_size;
      TextView chatLeftTextFilenameSize = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextFilenameSize == null) {
        break missingId;
      }

      id = R.id.chatViewFile;
      ChatView chatViewFile = ViewBindings.findChildViewById(rootView, id);
      if (chatViewFile == null) {
        break missingId;
      }

      // The root is used directly with no lookup or null check. Because of this, id still holds
      // the chatViewFile id until the next lookup begins.
      FrameLayout frameFile = (FrameLayout) rootView;

      id = R.id.imageFileType;
      ImageView imageFileType = ViewBindings.findChildViewById(rootView, id);
      if (imageFileType == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. A non-FrameLayout root would
      // already have failed on the earlier cast.
      return new VenueImChatItemFileLeftBinding((FrameLayout) rootView, chatItemImageView,
          chatLeftTextFilenameContent, chatLeftTextFilenameSize, chatViewFile, frameFile,
          imageFileType);
    }
    // For example, if chatViewFile is absent, this resolves the chatViewFile id to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
