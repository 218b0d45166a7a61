/*
 * Holds typed references to the six views of activity_phone_number_search and provides the static
 * inflate and bind entry points for that layout. The layout declares no variables, so there is no
 * view model field or setter, and the binding only exposes views. Each entry point hands
 * R.layout.activity_phone_number_search to ViewDataBinding and casts the returned binding to this
 * type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_phone_number_search: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityPhoneNumberSearchBinding extends ViewDataBinding {

  @NonNull
  public final ClearEditText editSerach;

  @NonNull
  public final LinearLayout lineNoResult;

  @NonNull
  public final LinearLayout linePhoneNumber;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtNoResult;

  @NonNull
  public final TextView txtPhoneNumber;

  /**
   * Views are taken in alphabetical field order and kept in final fields, so they cannot be
   * replaced after construction.
   */
  protected ActivityPhoneNumberSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ClearEditText editSerach,
      @NonNull LinearLayout lineNoResult,
      @NonNull LinearLayout linePhoneNumber,
      @NonNull TextView txtCancle,
      @NonNull TextView txtNoResult,
      @NonNull TextView txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSerach = editSerach;
    this.lineNoResult = lineNoResult;
    this.linePhoneNumber = linePhoneNumber;
    this.txtCancle = txtCancle;
    this.txtNoResult = txtNoResult;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @NonNull
  public static ActivityPhoneNumberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot has an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPhoneNumberSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this type.
    return (ActivityPhoneNumberSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_search, null, false, component);
  }

  @NonNull
  public static ActivityPhoneNumberSearchBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_phone_number_search tree; the existing views
    // are reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneNumberSearchBinding)bind(component, view, R.layout.activity_phone_number_search);
  }
}
