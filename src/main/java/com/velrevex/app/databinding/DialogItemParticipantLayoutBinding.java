/*
 * Binds one layout's seven required child views to typed final fields. The root is a
 * RelativeLayout returned only from getRoot and has no public field of its own. bind looks the
 * children up in a fixed order, frameIcon first and txtNickName last. The first one that is absent
 * stops the search and is named in a NullPointerException. inflate creates the tree, optionally
 * attaches it, and then uses the same bind, so both paths enforce the same checks.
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

public final class DialogItemParticipantLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field exposes it, unlike the children below.
   */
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

  private DialogItemParticipantLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DialogItemParticipantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemParticipantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent supply layout parameters. The attach, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.dialog_item_participant_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemParticipantLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path always has the id that failed.
    int id;
    // Any break jumps past the return to the error path after the block.
    missingId: {
      id = R.id.frameIcon;
      // The search covers descendants of rootView, not rootView itself.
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

      // The root is cast without a check, so a root of another type throws a ClassCastException
      // instead of returning a binding.
      return new DialogItemParticipantLayoutBinding((RelativeLayout) rootView, frameIcon, imageIcon,
          imageMic, imageVideo, linearBar, txtIcon, txtNickName);
    }
    // Converts the numeric id into its package:type/entry name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
