/*
 * Holds typed, non-null references to each id'd view of activity_register plus a nullable
 * RegisterViewModel slot, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin calls into
 * ViewDataBinding and casts the result to this type. The concrete subclass supplies the view
 * instances through the constructor and implements setViewModel.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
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
import com.velrevex.app.ui.viewmodel.RegisterViewModel;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_register: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox checkAgree;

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
  public final LinearLayout linearBottomBar;

  @NonNull
  public final LinearLayout linearCodeBule;

  @NonNull
  public final LinearLayout linearPhoneBule;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsService;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Views are stored exactly as passed, so callers must follow this parameter order, which is not
   * the slot order the subclass uses to find them; _localFieldCount tells ViewDataBinding how many
   * observables to track.
   */
  protected ActivityRegisterBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull Button btnNextStep,
      @NonNull CheckBox checkAgree,
      @NonNull Chronometer chronometerVerificationCode,
      @NonNull ConstraintLayout container,
      @NonNull ClearEditText editCodeOrPassword,
      @NonNull ClearEditText editPhoneNumber,
      @NonNull ImageView imageBack,
      @NonNull LinearLayout linearBottomBar,
      @NonNull LinearLayout linearCodeBule,
      @NonNull LinearLayout linearPhoneBule,
      @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtTermsService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.checkAgree = checkAgree;
    this.chronometerVerificationCode = chronometerVerificationCode;
    this.container = container;
    this.editCodeOrPassword = editCodeOrPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imageBack = imageBack;
    this.linearBottomBar = linearBottomBar;
    this.linearCodeBule = linearCodeBule;
    this.linearPhoneBule = linearPhoneBule;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsService = txtTermsService;
  }

  /**
   * The concrete binding stores the argument in mViewModel, which getViewModel then reads
   * directly.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  /**
   * Null until setViewModel is called with a model, and null again after it is called with null.
   */
  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the inflated view only takes root's layout params and the caller must
   * add it to a parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_register with the given component, and the general
   * binding it returns is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument overload, but the component is chosen by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_register instead of inflating a new one.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework pick the matching binding class before the cast.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
