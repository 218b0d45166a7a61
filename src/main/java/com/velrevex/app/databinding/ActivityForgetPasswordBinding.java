/*
 * Holds typed references to the twelve id-bearing views of activity_forget_password, a
 * ForgetPasswordViewModel slot, and the inflate and bind factories for that layout. The views
 * include two ClearEditText inputs, a Chronometer and a Button, each stored in a final field that
 * the constructor sets once. A subclass stores the view model through setViewModel, and
 * getViewModel reads it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_forget_password and casts the result to this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.ForgetPasswordViewModel;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_forget_password: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Chronometer chronometerVerificationCode;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClearEditText editCodeOrPassword;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final FrameLayout linearCode;

  @NonNull
  public final LinearLayout linearCodeBule;

  @NonNull
  public final FrameLayout linearPhone;

  @NonNull
  public final LinearLayout linearPhoneBule;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtForgetPassword;

  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The twelve views arrive
   * already found in the inflated tree.
   */
  protected ActivityForgetPasswordBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull Button btnNextStep,
      @NonNull Chronometer chronometerVerificationCode,
      @NonNull ConstraintLayout container,
      @NonNull ClearEditText editCodeOrPassword,
      @NonNull ClearEditText editPhoneNumber,
      @NonNull ImageView imageBack,
      @NonNull FrameLayout linearCode,
      @NonNull LinearLayout linearCodeBule,
      @NonNull FrameLayout linearPhone,
      @NonNull LinearLayout linearPhoneBule,
      @NonNull TextView textView3,
      @NonNull TextView txtForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.chronometerVerificationCode = chronometerVerificationCode;
    this.container = container;
    this.editCodeOrPassword = editCodeOrPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imageBack = imageBack;
    this.linearCode = linearCode;
    this.linearCodeBule = linearCodeBule;
    this.linearPhone = linearPhone;
    this.linearPhoneBule = linearPhoneBule;
    this.textView3 = textView3;
    this.txtForgetPassword = txtForgetPassword;
  }

  /**
   * Implementations store the model in mViewModel and arrange a rebind. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload. attachToRoot decides whether the tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_forget_password instead of inflating a new one.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
