/*
 * Binds one chat item tree rooted at a RelativeLayout, holding two LinearLayouts, three TextViews
 * and a plain View named line. It looks these up under the same ids as
 * VenueImChatItemLeftInvitbLayoutBinding, but inflates a different layout resource. Inflation
 * leads to bind, which resolves the six ids in order and throws on the first one absent. Otherwise
 * it constructs the binding with every field non-null. Callers fill the item through these fields
 * and attach getRoot to their container.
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

public final class VenueImChatItemRightInvitbLayoutBinding implements ViewBinding {
  /**
   * Inflated root, cast from the incoming view in bind, so it must be a RelativeLayout.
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
   * Private, invoked only by bind after all six lookups succeed.
   */
  private VenueImChatItemRightInvitbLayoutBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with a null parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static VenueImChatItemRightInvitbLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, parent only provides layout params to LayoutInflater. Attaching is
   * left to addView when attachToParent is true. A null parent in that case throws a
   * NullPointerException.
   */
  @NonNull
  public static VenueImChatItemRightInvitbLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_im_chat_item_right_invitb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is checked before the next id is tried. Only a complete set of
   * six reaches the constructor. If the root is not a RelativeLayout, the cast throws a
   * ClassCastException.
   */
  @NonNull
  public static VenueImChatItemRightInvitbLayoutBinding bind(@NonNull View rootView) {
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

      return new VenueImChatItemRightInvitbLayoutBinding((RelativeLayout) rootView,
          chatRightTextTvContent, chatRightTextTvDescription, chatRightTextTvTitle, line,
          linearTime, txtStartTime);
    }
    // For example, a tree with everything except linearTime passes four checks, stops with
    // R.id.linearTime in id, and the exception text ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
