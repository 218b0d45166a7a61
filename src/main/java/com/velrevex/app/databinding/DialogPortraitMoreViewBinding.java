/*
 * Binds the dialog_portrait_more_view layout, a RelativeLayout root holding two ImageViews, eight
 * LinearLayout containers and one TextView. inflate builds the tree, adds it to a parent only when
 * asked, and calls bind. bind resolves the eleven children one by one in declaration order,
 * stopping at the first that is missing, and passes the full set to the private constructor. A
 * missing child ends bind with a NullPointerException naming its resource, so callers either get a
 * holder with every field set or no holder at all.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogPortraitMoreViewBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as RelativeLayout instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLayout;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearAttendee;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final LinearLayout linearInvite;

  /**
   * Despite the name this is one specific child found by R.id.linearLayout, separate from
   * linearLayoutLine.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutLine;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearShareDesktop;

  @NonNull
  public final LinearLayout linearTemp;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPortraitMoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLayout, @NonNull ImageView imageShare,
      @NonNull LinearLayout linearAttendee, @NonNull LinearLayout linearBar,
      @NonNull LinearLayout linearInvite, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutLine, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearShareDesktop, @NonNull LinearLayout linearTemp,
      @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageShare = imageShare;
    this.linearAttendee = linearAttendee;
    this.linearBar = linearBar;
    this.linearInvite = linearInvite;
    this.linearLayout = linearLayout;
    this.linearLayoutLine = linearLayoutLine;
    this.linearShare = linearShare;
    this.linearShareDesktop = linearShareDesktop;
    this.linearTemp = linearTemp;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPortraitMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortraitMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root; a true
    // attachToParent with a null parent would fail on addView below.
    View root = inflater.inflate(R.layout.dialog_portrait_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortraitMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Eleven guarded lookups; e.g. if only linearInvite is missing, the first four succeed, the
    // break fires with id set to R.id.linearInvite, and the last six views are never searched, so
    // only that one name is reported.
    missingId: {
      id = R.id.imageLayout;
      ImageView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.linearAttendee;
      LinearLayout linearAttendee = ViewBindings.findChildViewById(rootView, id);
      if (linearAttendee == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.linearInvite;
      LinearLayout linearInvite = ViewBindings.findChildViewById(rootView, id);
      if (linearInvite == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutLine;
      LinearLayout linearLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLine == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearShareDesktop;
      LinearLayout linearShareDesktop = ViewBindings.findChildViewById(rootView, id);
      if (linearShareDesktop == null) {
        break missingId;
      }

      id = R.id.linearTemp;
      LinearLayout linearTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearTemp == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type causes
      // ClassCastException after all eleven lookups have succeeded.
      return new DialogPortraitMoreViewBinding((RelativeLayout) rootView, imageLayout, imageShare,
          linearAttendee, linearBar, linearInvite, linearLayout, linearLayoutLine, linearShare,
          linearShareDesktop, linearTemp, txtShare);
    }
    // getResourceName converts the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
