/*
 * Gives typed access to the beauty screen's views: a WebRTC SurfaceViewRenderer for local video,
 * four AppCompatSeekBar controls and four TextViews. The static inflate overloads inflate
 * R.layout.activity_beauty either under an optional parent or detached. The bind overloads wrap a
 * view that was already inflated from that layout. Overloads without a component argument
 * substitute DataBindingUtil's default component and call the deprecated versions, which contain
 * the only calls into ViewDataBinding.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityBeautyBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceViewRenderer localVideoRenderer;

  @NonNull
  public final AppCompatSeekBar seekBeauty;

  @NonNull
  public final AppCompatSeekBar seekBright;

  @NonNull
  public final AppCompatSeekBar seekTexelOffset;

  @NonNull
  public final AppCompatSeekBar seekTone;

  @NonNull
  public final TextView txtBeauty;

  @NonNull
  public final TextView txtBright;

  @NonNull
  public final TextView txtTexelOffset;

  @NonNull
  public final TextView txtTone;

  /**
   * The arguments come in the alphabetical order of the field names, not layout order, so a
   * subclass must match each view to its parameter by name.
   */
  protected ActivityBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceViewRenderer localVideoRenderer, AppCompatSeekBar seekBeauty,
      AppCompatSeekBar seekBright, AppCompatSeekBar seekTexelOffset, AppCompatSeekBar seekTone,
      TextView txtBeauty, TextView txtBright, TextView txtTexelOffset, TextView txtTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localVideoRenderer = localVideoRenderer;
    this.seekBeauty = seekBeauty;
    this.seekBright = seekBright;
    this.seekTexelOffset = seekTexelOffset;
    this.seekTone = seekTone;
    this.txtBeauty = txtBeauty;
    this.txtBright = txtBright;
    this.txtTexelOffset = txtTexelOffset;
    this.txtTone = txtTone;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeautyBinding>inflateInternal(inflater, R.layout.activity_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view before the renderer and
    // seek bars appear on screen.
    return ViewDataBinding.<ActivityBeautyBinding>inflateInternal(inflater, R.layout.activity_beauty, null, false, component);
  }

  public static ActivityBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_beauty layout, because the result is cast
    // straight to this binding type.
    return (ActivityBeautyBinding)bind(component, view, R.layout.activity_beauty);
  }
}
