/*
 * Abstract typed handle for the avatar layout, exposing its FrameLayout container and three
 * TextViews, txtCamera, txtPic and txtCancle, as final fields. A concrete subclass passes the
 * views in through the protected constructor. The static inflate and bind methods obtain that
 * subclass via ViewDataBinding for R.layout.activity_modify_avatar.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public abstract class ActivityModifyAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtPic;

  /**
   * Fields are assigned only here, after the base constructor has run.
   */
  protected ActivityModifyAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView txtCamera, TextView txtCancle, TextView txtPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtCamera = txtCamera;
    this.txtCancle = txtCancle;
    this.txtPic = txtPic;
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyAvatarBinding>inflateInternal(inflater, R.layout.activity_modify_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; without a parent, layout parameters on the layout's root element are not
    // applied.
    return ViewDataBinding.<ActivityModifyAvatarBinding>inflateInternal(inflater, R.layout.activity_modify_avatar, null, false, component);
  }

  public static ActivityModifyAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_modify_avatar.
    return (ActivityModifyAvatarBinding)bind(component, view, R.layout.activity_modify_avatar);
  }
}
