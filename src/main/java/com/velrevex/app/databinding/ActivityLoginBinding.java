/*
 * Holds typed references to the views of activity_login and to a LoginViewModel variable, and
 * provides the static inflate and bind entry points. Every overload ends in a ViewDataBinding call
 * keyed by R.layout.activity_login and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil's default component through. A subclass takes the views
 * from its bindings array, hands them to the constructor once, and supplies setViewModel.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.LoginViewModel;
import com.velrevex.app.view.VRadioGoup;

/**
 * Generated binding for activity_login: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constranint;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final VRadioGoup radioGroup;

  @NonNull
  public final RadioButton radioPasswordLogin;

  @NonNull
  public final RadioButton radioVerificationCodeLogin;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through a subclass's setViewModel and read by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields to watch; each view argument
   * is stored as given into the field of the same name, so callers must keep the parameter order.
   */
  protected ActivityLoginBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ConstraintLayout constranint,
      @NonNull LinearLayout container,
      @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageBack,
      @NonNull VRadioGoup radioGroup,
      @NonNull RadioButton radioPasswordLogin,
      @NonNull RadioButton radioVerificationCodeLogin,
      @NonNull ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constranint = constranint;
    this.container = container;
    this.frameContainer = frameContainer;
    this.imageBack = imageBack;
    this.radioGroup = radioGroup;
    this.radioPasswordLogin = radioPasswordLogin;
    this.radioVerificationCodeLogin = radioVerificationCodeLogin;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root also supplies layout
    // parameters for the new tree's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // view must be the root of an activity_login tree that is already inflated; the binding wraps
    // those views instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
