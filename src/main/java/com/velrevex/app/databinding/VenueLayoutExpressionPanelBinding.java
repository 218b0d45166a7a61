/*
 * Binds the expression panel, which is inflated straight into a caller-supplied parent that then
 * serves as the binding's root. It exposes a FaceGroupIcon, an EmojiIndicatorView, a ViewPager and
 * two LinearLayouts, all looked up by id under that root. inflate must run with a non-null parent
 * and then delegates to bind. bind can also be called on a parent whose children were added some
 * other way, as long as each of the five ids is present among its descendants.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;
import com.velrevex.app.input.face.EmojiIndicatorView;
import com.velrevex.app.input.face.FaceGroupIcon;

public final class VenueLayoutExpressionPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final LinearLayout faceViewGroup;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public final LinearLayout linearFace;

  private VenueLayoutExpressionPanelBinding(@NonNull View rootView,
      @NonNull FaceGroupIcon faceFirstSet, @NonNull EmojiIndicatorView faceIndicator,
      @NonNull LinearLayout faceViewGroup, @NonNull ViewPager faceViewPager,
      @NonNull LinearLayout linearFace) {
    this.rootView = rootView;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
    this.linearFace = linearFace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLayoutExpressionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, which is why parent
    // itself, not a separate view, is bound.
    inflater.inflate(R.layout.venue_layout_expression_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static VenueLayoutExpressionPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing id. With face_indicator absent, for instance,
    // face_view_group and the later ids are never searched and face_indicator is reported.
    missingId: {
      id = R.id.face_first_set;
      FaceGroupIcon faceFirstSet = ViewBindings.findChildViewById(rootView, id);
      if (faceFirstSet == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      LinearLayout faceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (faceViewGroup == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      ViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faceViewPager == null) {
        break missingId;
      }

      id = R.id.linearFace;
      LinearLayout linearFace = ViewBindings.findChildViewById(rootView, id);
      if (linearFace == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast constrains the parent's type.
      return new VenueLayoutExpressionPanelBinding(rootView, faceFirstSet, faceIndicator,
          faceViewGroup, faceViewPager, linearFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
