/*
 * Holds typed, non-null references to the seven id'd views of activity_splash, including its
 * FrameLayout root, plus a nullable SplashViewModel slot. Views arrive once through the
 * constructor and never change; the model is set through the subclass's setViewModel and read back
 * with getViewModel. The static inflate and bind overloads fetch DataBindingUtil's default
 * component when none is given, forward to ViewDataBinding and cast the result to this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.SplashViewModel;

/**
 * Generated binding for activity_splash: one field per view with an id, in alphabetical order.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout privacyAuthority;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtExitApp;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsService;

  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Arguments are stored in parameter order, which differs from slot order in the concrete
   * binding, so swapping two same-typed TextViews would compile yet bind the wrong views.
   */
  protected ActivitySplashBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull FrameLayout container,
      @NonNull ImageView imageView2,
      @NonNull LinearLayout privacyAuthority,
      @NonNull TextView txtAgree,
      @NonNull TextView txtExitApp,
      @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtTermsService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView2 = imageView2;
    this.privacyAuthority = privacyAuthority;
    this.txtAgree = txtAgree;
    this.txtExitApp = txtExitApp;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsService = txtTermsService;
  }

  /**
   * The concrete binding writes the argument into mViewModel.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  /**
   * Null until a model is set, and after setViewModel(null).
   */
  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false the view only gets root's layout params and must be added by the
   * caller.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding that inflateInternal returns for activity_splash is cast to this type.
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false with the caller's component.
    return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_splash.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework select the binding class before the cast.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
