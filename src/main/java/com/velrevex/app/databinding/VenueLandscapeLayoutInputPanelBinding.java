/*
 * Binds the landscape input panel, an edit field and a send Button placed directly into a
 * caller-supplied parent. inflate adds the layout's children to parent and then binds parent
 * itself, so getRoot returns that parent rather than a view owned by this layout. bind may be
 * given any view whose descendants include both ids.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class VenueLandscapeLayoutInputPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final Button txtSend;

  private VenueLandscapeLayoutInputPanelBinding(@NonNull View rootView,
      @NonNull EditText editContent, @NonNull Button txtSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLandscapeLayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout needs a container to inflate into, and
    // that container becomes the root of the binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.venue_landscape_layout_input_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static VenueLandscapeLayoutInputPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.txtSend;
      Button txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View type.
      return new VenueLandscapeLayoutInputPanelBinding(rootView, editContent, txtSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
