/*
 * Exposes the single view of the activity_screen_capturer layout, a WebRTC SurfaceViewRenderer,
 * through a final field set in the protected constructor. The static inflate overloads create the
 * layout, optionally under a parent, and bind wraps an existing root. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated ones
 * that take it explicitly, so every path ends in inflateInternal or ViewDataBinding's bind with
 * the same layout id.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityScreenCapturerBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceViewRenderer localVideoRenderer;

  /**
   * The renderer arrives already located in the inflated tree. Nothing here initializes it; it is
   * only stored.
   */
  protected ActivityScreenCapturerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceViewRenderer localVideoRenderer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localVideoRenderer = localVideoRenderer;
  }

  @NonNull
  public static ActivityScreenCapturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenCapturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // params.
    return ViewDataBinding.<ActivityScreenCapturerBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_screen_capturer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenCapturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenCapturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must place
    // it.
    return ViewDataBinding.<ActivityScreenCapturerBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_screen_capturer, null, false, component);
  }

  public static ActivityScreenCapturerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenCapturerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_screen_capturer layout.
    return (ActivityScreenCapturerBinding)bind(component, view, com.velrevex.app.R.layout.activity_screen_capturer);
  }
}
