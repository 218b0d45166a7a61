/*
 * Abstract typed handle for the management background layout. Five public final fields hold the
 * views that layout gives ids, and a concrete subclass fills them once through the protected
 * constructor. The static inflate and bind methods resolve R.layout.activity_management_background
 * through ViewDataBinding and return the result typed as this class. Unlike the main binding, it
 * declares no bindable variable.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public abstract class ActivityManagementBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearHttpService;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtHttpService;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Arguments must match this parameter order; the subclass supplies views already found and cast.
   */
  protected ActivityManagementBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, LinearLayout linearHttpService,
      RelativeLayout relativeLayoutTitleBar, TextView txtHttpService, TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.linearHttpService = linearHttpService;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtHttpService = txtHttpService;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityManagementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManagementBackgroundBinding>inflateInternal(inflater, R.layout.activity_management_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagementBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagementBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManagementBackgroundBinding>inflateInternal(inflater, R.layout.activity_management_background, null, false, component);
  }

  public static ActivityManagementBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagementBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (ActivityManagementBackgroundBinding)bind(component, view, R.layout.activity_management_background);
  }
}
