/*
 * Provides a view binding for the venue_im_chat_item_file_right layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout unattached, optionally add it to a parent,
 * and pass the root to bind. bind resolves five children by id in a fixed order, using the same
 * ids as the left-hand variant. A missing child ends the lookup with a NullPointerException naming
 * that id. frameFile is not searched for; it is the root view itself, so it and getRoot refer to
 * one object.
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

public final class VenueImChatItemFileRightBinding implements ViewBinding {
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
   * Holds the same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout frameFile;

  @NonNull
  public final ImageView imageFileType;

  /**
   * Private, so an instance exists only once bind has resolved every child.
   */
  private VenueImChatItemFileRightBinding(@NonNull FrameLayout rootView,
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
  public static VenueImChatItemFileRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are left unresolved and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueImChatItemFileRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.venue_im_chat_item_file_right, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueImChatItemFileRightBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so a failure reports the right name.
    int id;
    missingId: {
      id = R.id.chat_item_image_view;
      // Searches the descendants of rootView; the root's own id is never matched.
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

      // Taken from the root with no lookup. The cast requires the root to be a FrameLayout, or it
      // throws ClassCastException.
      FrameLayout frameFile = (FrameLayout) rootView;

      id = R.id.imageFileType;
      ImageView imageFileType = ViewBindings.findChildViewById(rootView, id);
      if (imageFileType == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as frameFile.
      return new VenueImChatItemFileRightBinding((FrameLayout) rootView, chatItemImageView,
          chatLeftTextFilenameContent, chatLeftTextFilenameSize, chatViewFile, frameFile,
          imageFileType);
    }
    // Converts the last attempted id into its full resource name. For example, a missing
    // imageFileType is reported under that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
