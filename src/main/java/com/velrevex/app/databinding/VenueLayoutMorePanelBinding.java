/*
 * Binds the more-options panel: three TextView entries for camera, file and picture, plus a
 * LinearLayout container, inflated into a caller-supplied parent that becomes the root. inflate
 * requires that parent, adds the layout's children to it and binds it; bind alone can be used for
 * a parent that already contains these ids. Lookups proceed camera, file, picture, container, and
 * the first one missing ends the search with a NullPointerException naming it.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueLayoutMorePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputBarBtnCamera;

  @NonNull
  public final TextView inputBarBtnFile;

  @NonNull
  public final TextView inputBarBtnPicture;

  @NonNull
  public final LinearLayout linearMore;

  private VenueLayoutMorePanelBinding(@NonNull View rootView, @NonNull TextView inputBarBtnCamera,
      @NonNull TextView inputBarBtnFile, @NonNull TextView inputBarBtnPicture,
      @NonNull LinearLayout linearMore) {
    this.rootView = rootView;
    this.inputBarBtnCamera = inputBarBtnCamera;
    this.inputBarBtnFile = inputBarBtnFile;
    this.inputBarBtnPicture = inputBarBtnPicture;
    this.linearMore = linearMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLayoutMorePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind(parent) find the new children by id.
    inflater.inflate(R.layout.venue_layout_more_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static VenueLayoutMorePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.input_bar_btn_camera;
      TextView inputBarBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnCamera == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_file;
      TextView inputBarBtnFile = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnFile == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_picture;
      TextView inputBarBtnPicture = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnPicture == null) {
        break missingId;
      }

      // linearMore is looked up last, so if it alone is missing, the three TextViews were already
      // found but are discarded along with the failed binding.
      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View subclass works as the root.
      return new VenueLayoutMorePanelBinding(rootView, inputBarBtnCamera, inputBarBtnFile,
          inputBarBtnPicture, linearMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
