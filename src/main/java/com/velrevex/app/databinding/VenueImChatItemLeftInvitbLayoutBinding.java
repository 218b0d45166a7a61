/*
 * Binds one chat item view tree whose root is a RelativeLayout holding two LinearLayouts, three
 * TextViews and a plain View named line. Both inflate overloads build the tree from the layout
 * resource and then call bind. bind looks up each child by id, stops at the first one it cannot
 * find, and otherwise passes all six to the private constructor. Callers then read the final
 * public fields directly instead of searching the tree again, and use getRoot to place the item in
 * its container.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueImChatItemLeftInvitbLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed RelativeLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatRightTextTvContent;

  @NonNull
  public final TextView chatRightTextTvDescription;

  @NonNull
  public final TextView chatRightTextTvTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
  private VenueImChatItemLeftInvitbLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRightTextTvContent,
      @NonNull TextView chatRightTextTvDescription, @NonNull TextView chatRightTextTvTitle,
      @NonNull View line, @NonNull LinearLayout linearTime, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.chatRightTextTvContent = chatRightTextTvContent;
    this.chatRightTextTvDescription = chatRightTextTvDescription;
    this.chatRightTextTvTitle = chatRightTextTvTitle;
    this.line = line;
    this.linearTime = linearTime;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static VenueImChatItemLeftInvitbLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater with attachToRoot false, so parent only supplies layout
   * params. Attaching happens afterwards through addView, and only when attachToParent is true. A
   * true flag with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static VenueImChatItemLeftInvitbLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_left_invitb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all six ids under rootView in a fixed order and builds the binding only when every
   * lookup succeeds. A rootView that is not a RelativeLayout fails at the cast with a
   * ClassCastException.
   */
  @NonNull
  public static VenueImChatItemLeftInvitbLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chat_right_text_tv_content;
      LinearLayout chatRightTextTvContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTvContent == null) {
        break missingId;
      }

      id = R.id.chat_right_text_tv_description;
      TextView chatRightTextTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTvDescription == null) {
        break missingId;
      }

      id = R.id.chat_right_text_tv_title;
      TextView chatRightTextTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearTime;
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      return new VenueImChatItemLeftInvitbLayoutBinding((RelativeLayout) rootView,
          chatRightTextTvContent, chatRightTextTvDescription, chatRightTextTvTitle, line,
          linearTime, txtStartTime);
    }
    // Turns the id left behind into its full resource name, in the form package:type/entry. For
    // example, if content and description are found but title is not, id still holds
    // R.id.chat_right_text_tv_title, so the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
