/*
 * Binds the address book list item layout: a LinearLayout root with an icon image, a divider view,
 * an inner LinearLayout, and five TextViews for the icon text, the nick names, the phone and a
 * right-side label. inflate builds the view tree and hands its root to bind. bind resolves every
 * child by id in a fixed order, stops at the first one that is absent and reports it by resource
 * name. The resulting holder keeps final references, so a caller can read the views without
 * repeated lookups for as long as it holds the binding.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtUserNickName;

  private VenueItemAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull View line, @NonNull LinearLayout linearContent,
      @NonNull TextView txtIcon, @NonNull TextView txtNickName, @NonNull TextView txtPhone,
      @NonNull TextView txtRight, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.line = line;
    this.linearContent = linearContent;
    this.txtIcon = txtIcon;
    this.txtNickName = txtNickName;
    this.txtPhone = txtPhone;
    this.txtRight = txtRight;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens on the next
    // lines. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.venue_item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueItemAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the declared order, so when several ids are absent only the first is named in
    // the exception; for example, imageIcon is named ahead of line. The constructor is reached
    // only after all eight views were found.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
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

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtUserNickName;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new VenueItemAddressBookBinding((LinearLayout) rootView, imageIcon, line,
          linearContent, txtIcon, txtNickName, txtPhone, txtRight, txtUserNickName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
