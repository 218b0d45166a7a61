/*
 * Binds a chat item tree rooted at a LinearLayout with nine children: two ImageViews, three
 * TextViews, a LinearLayout, two FrameLayouts and a ProgressBar. inflate builds the tree from the
 * layout resource and hands it to bind. bind resolves each id in declaration order and fails on
 * the first absent one, so a binding only ever exists with all nine fields non-null. Code that
 * fills a chat row reads these fields directly, and getRoot supplies the LinearLayout to attach.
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

public final class VenueImChatItemLeftLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind requires the root to be a LinearLayout and casts it to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatLeftIvAvatar;

  @NonNull
  public final TextView chatLeftIvAvatarName;

  @NonNull
  public final LinearLayout chatLeftLayoutContent;

  @NonNull
  public final FrameLayout chatLeftLayoutStatus;

  @NonNull
  public final ProgressBar chatLeftProgressbar;

  @NonNull
  public final ImageView chatLeftTvError;

  @NonNull
  public final TextView chatLeftTvStatus;

  @NonNull
  public final TextView chatLeftTvTime;

  @NonNull
  public final FrameLayout fragmentIcon;

  /**
   * Private: instances come only from bind, which calls this once all nine views have been
   * resolved.
   */
  private VenueImChatItemLeftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatLeftIvAvatar, @NonNull TextView chatLeftIvAvatarName,
      @NonNull LinearLayout chatLeftLayoutContent, @NonNull FrameLayout chatLeftLayoutStatus,
      @NonNull ProgressBar chatLeftProgressbar, @NonNull ImageView chatLeftTvError,
      @NonNull TextView chatLeftTvStatus, @NonNull TextView chatLeftTvTime,
      @NonNull FrameLayout fragmentIcon) {
    this.rootView = rootView;
    this.chatLeftIvAvatar = chatLeftIvAvatar;
    this.chatLeftIvAvatarName = chatLeftIvAvatarName;
    this.chatLeftLayoutContent = chatLeftLayoutContent;
    this.chatLeftLayoutStatus = chatLeftLayoutStatus;
    this.chatLeftProgressbar = chatLeftProgressbar;
    this.chatLeftTvError = chatLeftTvError;
    this.chatLeftTvStatus = chatLeftTvStatus;
    this.chatLeftTvTime = chatLeftTvTime;
    this.fragmentIcon = fragmentIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so the root carries no parent-derived layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static VenueImChatItemLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only for layout params, because attachToRoot is passed as
   * false. The separate addView step attaches the root when attachToParent is true. In that case
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static VenueImChatItemLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nine ids under rootView, always in the order the fields are declared. The first
   * lookup that returns null decides which id the error names. The later lookups are skipped. A
   * non-LinearLayout root throws a ClassCastException at the cast.
   */
  @NonNull
  public static VenueImChatItemLeftLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_left_iv_avatar;
      ImageView chatLeftIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftIvAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_iv_avatar_name;
      TextView chatLeftIvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftIvAvatarName == null) {
        break missingId;
      }

      id = R.id.chat_left_layout_content;
      LinearLayout chatLeftLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_left_layout_status;
      FrameLayout chatLeftLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftLayoutStatus == null) {
        break missingId;
      }

      id = R.id.chat_left_progressbar;
      ProgressBar chatLeftProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftProgressbar == null) {
        break missingId;
      }

      id = R.id.chat_left_tv_error;
      ImageView chatLeftTvError = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTvError == null) {
        break missingId;
      }

      id = R.id.chat_left_tv_status;
      TextView chatLeftTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTvStatus == null) {
        break missingId;
      }

      id = R.id.chat_left_tv_time;
      TextView chatLeftTvTime = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTvTime == null) {
        break missingId;
      }

      id = R.id.fragmentIcon;
      FrameLayout fragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIcon == null) {
        break missingId;
      }

      return new VenueImChatItemLeftLayoutBinding((LinearLayout) rootView, chatLeftIvAvatar,
          chatLeftIvAvatarName, chatLeftLayoutContent, chatLeftLayoutStatus, chatLeftProgressbar,
          chatLeftTvError, chatLeftTvStatus, chatLeftTvTime, fragmentIcon);
    }
    // id still holds the failed lookup. For example, a layout missing only chat_left_tv_status
    // passes the first six checks, leaves R.id.chat_left_tv_status in id, and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
