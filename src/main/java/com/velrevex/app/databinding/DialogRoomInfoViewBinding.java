/*
 * Gives typed access to the views of the dialog_room_info_view layout: five LinearLayouts, five
 * TextViews and the RelativeLayout root. The inflate overloads produce the root view and hand it
 * to bind. bind resolves the ten children in a fixed order and stops at the first one it cannot
 * find. Because the constructor is private, bind is the only way to get an instance, and each
 * instance has all ten fields non-null.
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

public final class DialogRoomInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearAdmin;

  @NonNull
  public final LinearLayout linearAnchor;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final LinearLayout linearCopy;

  @NonNull
  public final LinearLayout linearShareLive;

  @NonNull
  public final TextView txtAdminPassword;

  @NonNull
  public final TextView txtAnchorPassword;

  @NonNull
  public final TextView txtAssistantPassword;

  @NonNull
  public final TextView txtRoomId;

  @NonNull
  public final TextView txtRoomName;

  /**
   * Only stores what bind found. Argument order must match the field order it assigns, because
   * several parameters share a type and a swap would still compile.
   */
  private DialogRoomInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearAdmin, @NonNull LinearLayout linearAnchor,
      @NonNull LinearLayout linearBar, @NonNull LinearLayout linearCopy,
      @NonNull LinearLayout linearShareLive, @NonNull TextView txtAdminPassword,
      @NonNull TextView txtAnchorPassword, @NonNull TextView txtAssistantPassword,
      @NonNull TextView txtRoomId, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.linearAdmin = linearAdmin;
    this.linearAnchor = linearAnchor;
    this.linearBar = linearBar;
    this.linearCopy = linearCopy;
    this.linearShareLive = linearShareLive;
    this.txtAdminPassword = txtAdminPassword;
    this.txtAnchorPassword = txtAnchorPassword;
    this.txtAssistantPassword = txtAssistantPassword;
    this.txtRoomId = txtRoomId;
    this.txtRoomName = txtRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, leaving the caller to place
    // getRoot() into a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives this layout's own root.
    // Passing true would make the inflater return the parent instead. The separate addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id set to the view that was missing. Only the
    // first gap in the order linearAdmin through txtRoomName is ever reported, even if later ones
    // are missing too.
    missingId: {
      id = R.id.linearAdmin;
      LinearLayout linearAdmin = ViewBindings.findChildViewById(rootView, id);
      if (linearAdmin == null) {
        break missingId;
      }

      id = R.id.linearAnchor;
      LinearLayout linearAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linearAnchor == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.linearCopy;
      LinearLayout linearCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearCopy == null) {
        break missingId;
      }

      id = R.id.linearShareLive;
      LinearLayout linearShareLive = ViewBindings.findChildViewById(rootView, id);
      if (linearShareLive == null) {
        break missingId;
      }

      id = R.id.txtAdminPassword;
      TextView txtAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminPassword == null) {
        break missingId;
      }

      id = R.id.txtAnchorPassword;
      TextView txtAnchorPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtAnchorPassword == null) {
        break missingId;
      }

      id = R.id.txtAssistantPassword;
      TextView txtAssistantPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtAssistantPassword == null) {
        break missingId;
      }

      id = R.id.txtRoomId;
      TextView txtRoomId = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomId == null) {
        break missingId;
      }

      id = R.id.txtRoomName;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogRoomInfoViewBinding((RelativeLayout) rootView, linearAdmin, linearAnchor,
          linearBar, linearCopy, linearShareLive, txtAdminPassword, txtAnchorPassword,
          txtAssistantPassword, txtRoomId, txtRoomName);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time rather than later, when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
