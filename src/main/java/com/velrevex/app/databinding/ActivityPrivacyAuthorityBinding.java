/*
 * Holds typed references to the four TextView fields of activity_privacy_authority and provides
 * the static inflate and bind entry points for it. The layout has no variables, so only views are
 * exposed. Each entry point passes R.layout.activity_privacy_authority to ViewDataBinding and
 * casts the result to this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Generated binding for activity_privacy_authority: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityPrivacyAuthorityBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtExitApp;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsService;

  /**
   * All four views are TextView, so passing them in a different order would still compile; the
   * order must match txtAgree, txtExitApp, txtPrivacyPolicy, txtTermsService.
   */
  protected ActivityPrivacyAuthorityBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull TextView txtAgree,
      @NonNull TextView txtExitApp,
      @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtTermsService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAgree = txtAgree;
    this.txtExitApp = txtExitApp;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsService = txtTermsService;
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the returned root is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPrivacyAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_authority, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement of the root view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityPrivacyAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_authority, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyAuthorityBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_privacy_authority tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyAuthorityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyAuthorityBinding)bind(component, view, R.layout.activity_privacy_authority);
  }
}
