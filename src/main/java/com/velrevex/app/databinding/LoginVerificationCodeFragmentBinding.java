/*
 * Gives typed access to the views of the login_verification_code_fragment layout, including a
 * Chronometer, along with the ways to create or attach the binding. The inflate overloads either
 * build a new tree from the layout, with or without a parent, or the bind overloads wrap a tree
 * that already exists. The overloads that take a component pass the layout id to ViewDataBinding,
 * and the others forward to them with DataBindingUtil's default component. The views are held in
 * final fields assigned once in the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Abstract: a subclass has to find each view in the inflated tree and hand it to the protected
 * constructor.
 */
public abstract class LoginVerificationCodeFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null, so each must receive a real view when the binding is
   * built and cannot change later.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Chronometer chronometerVerificationCode;

  @NonNull
  public final ConstraintLayout constranint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClearEditText editCodeOrPassword;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final LinearLayout linearBottomBar;

  @NonNull
  public final FrameLayout linearCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearPWDBule;

  @NonNull
  public final FrameLayout linearPhone;

  @NonNull
  public final LinearLayout linearPhoneBule;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtTermsService;

  /**
   * The views are taken in the same order as the fields they fill; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields tracked.
   */
  protected LoginVerificationCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Chronometer chronometerVerificationCode,
      ConstraintLayout constranint, ConstraintLayout container, ClearEditText editCodeOrPassword,
      ClearEditText editPhoneNumber, LinearLayout linearBottomBar, FrameLayout linearCode,
      LinearLayout linearLayout, LinearLayout linearPWDBule, FrameLayout linearPhone,
      LinearLayout linearPhoneBule, TextView textView3, TextView txtForgetPassword,
      TextView txtPrivacyPolicy, TextView txtRegister, TextView txtTermsService) {
    // ViewDataBinding is set up first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.chronometerVerificationCode = chronometerVerificationCode;
    this.constranint = constranint;
    this.container = container;
    this.editCodeOrPassword = editCodeOrPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.linearBottomBar = linearBottomBar;
    this.linearCode = linearCode;
    this.linearLayout = linearLayout;
    this.linearPWDBule = linearPWDBule;
    this.linearPhone = linearPhone;
    this.linearPhoneBule = linearPhoneBule;
    this.textView3 = textView3;
    this.txtForgetPassword = txtForgetPassword;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRegister = txtRegister;
    this.txtTermsService = txtTermsService;
  }

  @NonNull
  public static LoginVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; this is the form to use when no custom component is
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<LoginVerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.login_verification_code_fragment, null, false, component);
  }

  @NonNull
  public static LoginVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, root and attachToRoot all go to the inflater, so attachToRoot true adds the
    // new tree under root.
    return ViewDataBinding.<LoginVerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.login_verification_code_fragment, root, attachToRoot, component);
  }

  public static LoginVerificationCodeFragmentBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginVerificationCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id and casts the result to this type.
    return (LoginVerificationCodeFragmentBinding)bind(component, view, R.layout.login_verification_code_fragment);
  }
}
