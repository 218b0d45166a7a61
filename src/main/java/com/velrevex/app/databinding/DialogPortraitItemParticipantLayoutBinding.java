/*
 * Holds typed references to the views of the dialog_portrait_item_participant_layout tree: an icon
 * frame, an icon image, microphone and video images, a bar, an icon text and a nickname text under
 * a RelativeLayout root. inflate produces the tree and delegates to bind, which finds the seven
 * children in declaration order and builds the holder only if every one exists. The first child
 * that cannot be found stops the search and is reported by resource name in a
 * NullPointerException. The fields are final, so a holder keeps pointing at the views it was bound
 * to.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogPortraitItemParticipantLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public final TextView txtNickName;

  private DialogPortraitItemParticipantLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameIcon, @NonNull ImageView imageIcon, @NonNull ImageView imageMic,
      @NonNull ImageView imageVideo, @NonNull LinearLayout linearBar, @NonNull TextView txtIcon,
      @NonNull TextView txtNickName) {
    this.rootView = rootView;
    this.frameIcon = frameIcon;
    this.imageIcon = imageIcon;
    this.imageMic = imageMic;
    this.imageVideo = imageVideo;
    this.linearBar = linearBar;
    this.txtIcon = txtIcon;
    this.txtNickName = txtNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPortraitItemParticipantLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortraitItemParticipantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_portrait_item_participant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortraitItemParticipantLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven guarded lookups; e.g. with frameIcon and imageIcon present but imageMic absent, the
    // block exits holding R.id.imageMic and the remaining four views are never searched.
    missingId: {
      id = R.id.frameIcon;
      FrameLayout frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageMic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtIcon;
      TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      id = R.id.txtNickName;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the root is of another type.
      return new DialogPortraitItemParticipantLayoutBinding((RelativeLayout) rootView, frameIcon,
          imageIcon, imageMic, imageVideo, linearBar, txtIcon, txtNickName);
    }
    // Resolves the failing integer ID to its package:type/entry name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
