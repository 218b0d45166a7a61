/*
 * Gives typed access to the views of the login_password_fragment layout and the entry points that
 * build or attach a binding for it. Callers either inflate the layout through one of the inflate
 * overloads or wrap an existing view tree with bind. The overloads that take a component do the
 * work through ViewDataBinding with this layout's id, and the shorter ones only fill in the
 * default component from DataBindingUtil. The result exposes each view with an id as a final field
 * that the constructor sets once.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Abstract, so a subclass does the construction: it has to find every view in the tree and pass it
 * to the protected constructor.
 */
public abstract class LoginPasswordFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so a subclass must supply a real view for it at
   * construction, and it cannot be replaced afterwards.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkPassword;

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
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
   * view arguments come in the same order as the fields they fill.
   */
  protected LoginPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox checkPassword, ConstraintLayout constranint,
      ConstraintLayout container, ClearEditText editCodeOrPassword, ClearEditText editPhoneNumber,
      LinearLayout linearBottomBar, FrameLayout linearCode, LinearLayout linearLayout,
      LinearLayout linearPWDBule, FrameLayout linearPhone, LinearLayout linearPhoneBule,
      TextView textView3, TextView txtForgetPassword, TextView txtPrivacyPolicy,
      TextView txtRegister, TextView txtTermsService) {
    // The base class must be set up before any field is assigned, as Java requires super to run
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkPassword = checkPassword;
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
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the usual entry point when no custom binding component is in use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a root with no parent, which the caller must add
    // to a container itself.
    return ViewDataBinding.<LoginPasswordFragmentBinding>inflateInternal(inflater, R.layout.login_password_fragment, null, false, component);
  }

  @NonNull
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater along with the layout id, so with attachToRoot true
    // the new tree is added to root.
    return ViewDataBinding.<LoginPasswordFragmentBinding>inflateInternal(inflater, R.layout.login_password_fragment, root, attachToRoot, component);
  }

  public static LoginPasswordFragmentBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the lookup is made for login_password_fragment, and the
    // result is cast to this type.
    return (LoginPasswordFragmentBinding)bind(component, view, R.layout.login_password_fragment);
  }
}
