/*
 * Provides a view binding for the venue_capture_screen_layout layout, whose root is a CardView.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then hand the root to bind. bind looks up six required children by id in a fixed order and
 * builds the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first id that could not be found. Instances are immutable once built, and every field
 * is non-null.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

import org.webrtc.SurfaceViewRenderer;

public final class VenueCaptureScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageSmarlMic;

  @NonNull
  public final FrameLayout linearContent;

  @NonNull
  public final LinearLayout linearSmarl;

  /**
   * This is a WebRTC renderer. It is looked up under the snake_case id local_video_renderer,
   * unlike the camelCase ids of the other fields.
   */
  @NonNull
  public final SurfaceViewRenderer localVideoRenderer;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded.
   */
  private VenueCaptureScreenLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageMic, @NonNull ImageView imageSmarlMic,
      @NonNull FrameLayout linearContent, @NonNull LinearLayout linearSmarl,
      @NonNull SurfaceViewRenderer localVideoRenderer) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageMic = imageMic;
    this.imageSmarlMic = imageSmarlMic;
    this.linearContent = linearContent;
    this.linearSmarl = linearSmarl;
    this.localVideoRenderer = localVideoRenderer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that bind received, cast to CardView.
    return rootView;
  }

  @NonNull
  public static VenueCaptureScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueCaptureScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, so bind always receives the CardView.
    View root = inflater.inflate(R.layout.venue_capture_screen_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueCaptureScreenLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message can name exactly
    // that id.
    int id;
    // Any break leaves the labeled block, skipping the return and landing on the throw below.
    missingId: {
      id = R.id.imageClose;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageMic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.imageSmarlMic;
      ImageView imageSmarlMic = ViewBindings.findChildViewById(rootView, id);
      if (imageSmarlMic == null) {
        break missingId;
      }

      id = R.id.linearContent;
      FrameLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearSmarl;
      LinearLayout linearSmarl = ViewBindings.findChildViewById(rootView, id);
      if (linearSmarl == null) {
        break missingId;
      }

      id = R.id.local_video_renderer;
      SurfaceViewRenderer localVideoRenderer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoRenderer == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView; any other type throws
      // ClassCastException.
      return new VenueCaptureScreenLayoutBinding((CardView) rootView, imageClose, imageMic,
          imageSmarlMic, linearContent, linearSmarl, localVideoRenderer);
    }
    // getResourceName gives the full package:type/entry name. For example, if imageMic is absent,
    // the message names the imageMic id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
