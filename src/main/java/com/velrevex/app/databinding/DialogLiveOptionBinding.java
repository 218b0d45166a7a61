/*
 * Binds the dialog_live_option layout: a RelativeLayout root, a bar, six TextView entries and a
 * divider view are resolved by ID and kept in public final fields. inflate builds the view tree
 * and delegates to bind, which checks each required child in declaration order and returns a
 * holder only if all eight were found. The root doubles as frameOption, so those two fields
 * reference one object. Failure reports the first missing view's resource name through a
 * NullPointerException.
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

public final class DialogLiveOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, not a child; bind assigns it from the cast root.
   */
  @NonNull
  public final RelativeLayout frameOption;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtBigScreen;

  @NonNull
  public final TextView txtModifyNickName;

  @NonNull
  public final TextView txtMute;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideo;

  /**
   * Declared as plain View, so a widget of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogLiveOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameOption, @NonNull LinearLayout linearBar,
      @NonNull TextView txtBigScreen, @NonNull TextView txtModifyNickName, @NonNull TextView txtMute,
      @NonNull TextView txtRemove, @NonNull TextView txtTitle, @NonNull TextView txtVideo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.frameOption = frameOption;
    this.linearBar = linearBar;
    this.txtBigScreen = txtBigScreen;
    this.txtModifyNickName = txtModifyNickName;
    this.txtMute = txtMute;
    this.txtRemove = txtRemove;
    this.txtTitle = txtTitle;
    this.txtVideo = txtVideo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to the
    // parent afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveOptionBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type throws ClassCastException before
    // any child is checked.
    RelativeLayout frameOption = (RelativeLayout) rootView;

    int id;
    // Eight guarded lookups in a row; e.g. if txtMute is absent the block exits after two
    // successes with id equal to R.id.txtMute, and txtRemove through viewLine are never searched.
    missingId: {
      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtBigScreen;
      TextView txtBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtBigScreen == null) {
        break missingId;
      }

      id = R.id.txtModifyNickName;
      TextView txtModifyNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyNickName == null) {
        break missingId;
      }

      id = R.id.txtMute;
      TextView txtMute = ViewBindings.findChildViewById(rootView, id);
      if (txtMute == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogLiveOptionBinding((RelativeLayout) rootView, frameOption, linearBar,
          txtBigScreen, txtModifyNickName, txtMute, txtRemove, txtTitle, txtVideo, viewLine);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
