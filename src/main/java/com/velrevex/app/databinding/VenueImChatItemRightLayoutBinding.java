/*
 * Binds a chat item tree with a LinearLayout root and nine children found by id: two ImageViews,
 * three TextViews, a LinearLayout, two FrameLayouts and a ProgressBar. The inflate overloads
 * create the tree from the layout resource, and bind then resolves the ids one after another. A
 * missing child ends the process with an exception naming it. Otherwise the private constructor
 * stores all nine views plus the root. After that, callers set up the row through the public
 * fields and add getRoot to their container.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueImChatItemRightLayoutBinding implements ViewBinding {
  /**
   * The tree's top view. bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatRightIvAvatar;

  @NonNull
  public final TextView chatRightIvAvatarName;

  @NonNull
  public final LinearLayout chatRightLayoutContent;

  @NonNull
  public final FrameLayout chatRightLayoutStatus;

  @NonNull
  public final ProgressBar chatRightProgressbar;

  @NonNull
  public final ImageView chatRightTvError;

  @NonNull
  public final TextView chatRightTvStatus;

  @NonNull
  public final TextView chatRightTvTime;

  @NonNull
  public final FrameLayout fragmentIcon;

  /**
   * Private, so a binding exists only after bind has found all nine views.
   */
  private VenueImChatItemRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatRightIvAvatar, @NonNull TextView chatRightIvAvatarName,
      @NonNull LinearLayout chatRightLayoutContent, @NonNull FrameLayout chatRightLayoutStatus,
      @NonNull ProgressBar chatRightProgressbar, @NonNull ImageView chatRightTvError,
      @NonNull TextView chatRightTvStatus, @NonNull TextView chatRightTvTime,
      @NonNull FrameLayout fragmentIcon) {
    this.rootView = rootView;
    this.chatRightIvAvatar = chatRightIvAvatar;
    this.chatRightIvAvatarName = chatRightIvAvatarName;
    this.chatRightLayoutContent = chatRightLayoutContent;
    this.chatRightLayoutStatus = chatRightLayoutStatus;
    this.chatRightProgressbar = chatRightProgressbar;
    this.chatRightTvError = chatRightTvError;
    this.chatRightTvStatus = chatRightTvStatus;
    this.chatRightTvTime = chatRightTvTime;
    this.fragmentIcon = fragmentIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root and supply its layout
   * params.
   */
  @NonNull
  public static VenueImChatItemRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only for layout params, with attachToRoot false. Attaching is a
   * separate addView, done only when attachToParent is true. That call needs a non-null parent, or
   * it throws a NullPointerException.
   */
  @NonNull
  public static VenueImChatItemRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are tried in field order from chat_right_iv_avatar to fragmentIcon. Each lookup runs
   * only if the previous one succeeded. The first null result determines the reported id, and a
   * root that is not a LinearLayout throws a ClassCastException at the cast.
   */
  @NonNull
  public static VenueImChatItemRightLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_right_iv_avatar;
      ImageView chatRightIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightIvAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_iv_avatar_name;
      TextView chatRightIvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (chatRightIvAvatarName == null) {
        break missingId;
      }

      id = R.id.chat_right_layout_content;
      LinearLayout chatRightLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_right_layout_status;
      FrameLayout chatRightLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightLayoutStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_progressbar;
      ProgressBar chatRightProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightProgressbar == null) {
        break missingId;
      }

      id = R.id.chat_right_tv_error;
      ImageView chatRightTvError = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTvError == null) {
        break missingId;
      }

      id = R.id.chat_right_tv_status;
      TextView chatRightTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTvStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_tv_time;
      TextView chatRightTvTime = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTvTime == null) {
        break missingId;
      }

      id = R.id.fragmentIcon;
      FrameLayout fragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIcon == null) {
        break missingId;
      }

      return new VenueImChatItemRightLayoutBinding((LinearLayout) rootView, chatRightIvAvatar,
          chatRightIvAvatarName, chatRightLayoutContent, chatRightLayoutStatus, chatRightProgressbar,
          chatRightTvError, chatRightTvStatus, chatRightTvTime, fragmentIcon);
    }
    // For example, if only fragmentIcon is absent, the first eight checks pass, id holds
    // R.id.fragmentIcon, and the message ends with that entry's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
