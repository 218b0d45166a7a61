/*
 * Abstract binding for activity_web that exposes the back image, the title text and the
 * VenueWebView as public fields, and holds the WebViewModel for a subclass to set. Every inflate
 * and bind entry point ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_web.
 * The versions without a component fill in DataBindingUtil's default one.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.WebViewModel;
import com.velrevex.app.view.VenueWebView;

/**
 * Generated binding for activity_web: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final VenueWebView vwebview;

  @Bindable
  protected WebViewModel mViewModel;

  protected ActivityWebBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ImageView imageBack,
      @NonNull TextView txtTitle,
      @NonNull VenueWebView vwebview) {
    // localFieldCount comes from the subclass and sizes its observed-field slots before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.txtTitle = txtTitle;
    this.vwebview = vwebview;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_web root instead of inflating a new one.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
