/*
 * Keeps typed references to the nine child views of the portrait input panel so callers can use
 * them without repeated id lookups. inflate adds the panel's views directly into a parent the
 * caller supplies and hands that parent to bind. bind looks up each required id and builds the
 * binding only when all nine are found. Because the parent becomes the root, getRoot returns the
 * caller's container rather than a view created from the layout. The constructor is private, so
 * bind is the only way an instance is made.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

import java.util.Objects;

public final class VenuePortraitLayoutInputPanelBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the parent container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageLive;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final LinearLayout linearInput;

  @NonNull
  public final LinearLayout linearInputOption;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final ImageView txtSend;

  /**
   * Reached only from bind after every lookup succeeded, so each field holds a view that was
   * found.
   */
  private VenuePortraitLayoutInputPanelBinding(@NonNull View rootView,
      @NonNull EditText editContent, @NonNull ImageView imageCamera, @NonNull ImageView imageLive,
      @NonNull ImageView imageMic, @NonNull LinearLayout linearInput,
      @NonNull LinearLayout linearInputOption, @NonNull ImageView more,
      @NonNull TextView txtContent, @NonNull ImageView txtSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imageCamera = imageCamera;
    this.imageLive = imageLive;
    this.imageMic = imageMic;
    this.linearInput = linearInput;
    this.linearInputOption = linearInputOption;
    this.more = more;
    this.txtContent = txtContent;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VenuePortraitLayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent, so a null parent is rejected here with a clear message instead of failing later.
    Objects.requireNonNull(parent, "parent");
    // The returned view is not needed: with a non-null root, inflate returns that root, which is
    // already at hand as parent.
    inflater.inflate(R.layout.venue_portrait_layout_input_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static VenuePortraitLayoutInputPanelBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and id always holds the id being looked up, so breaking out
    // leaves it naming the first view not found. For example, if editContent and imageCamera are
    // present but imageLive is not, the message names imageLive and later ids are never checked.
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageCamera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.imageLive;
      ImageView imageLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.imageMic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.linearInput;
      LinearLayout linearInput = ViewBindings.findChildViewById(rootView, id);
      if (linearInput == null) {
        break missingId;
      }

      id = R.id.linearInputOption;
      LinearLayout linearInputOption = ViewBindings.findChildViewById(rootView, id);
      if (linearInputOption == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtSend;
      ImageView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      return new VenuePortraitLayoutInputPanelBinding(rootView, editContent, imageCamera, imageLive,
          imageMic, linearInput, linearInputOption, more, txtContent, txtSend);
    }
    // The numeric id is turned into its resource name so the error identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
