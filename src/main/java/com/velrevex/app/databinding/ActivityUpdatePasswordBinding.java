/*
 * Gives typed, non-null access to the five id'd views of activity_update_password: three
 * ClearEditText fields, an ImageView and a TextView. The layout declares no variable, so there is
 * no view model accessor. Static inflate and bind overloads fetch DataBindingUtil's default
 * component when none is given and forward to ViewDataBinding, casting the result to this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_update_password: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {

  @NonNull
  public final ClearEditText editConfirmPWD;

  @NonNull
  public final ClearEditText editNewPWD;

  @NonNull
  public final ClearEditText editPWD;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView txtSave;

  /**
   * The three ClearEditText parameters share a type, so their order is the only thing tying each
   * to its field.
   */
  protected ActivityUpdatePasswordBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ClearEditText editConfirmPWD,
      @NonNull ClearEditText editNewPWD,
      @NonNull ClearEditText editPWD,
      @NonNull ImageView imageBack,
      @NonNull TextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editConfirmPWD = editConfirmPWD;
    this.editNewPWD = editNewPWD;
    this.editPWD = editPWD;
    this.imageBack = imageBack;
    this.txtSave = txtSave;
  }

  /**
   * When attachToRoot is false the caller must add the inflated view to a parent.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding inflateInternal returns for activity_update_password is cast to this type.
    return (ActivityUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view takes no layout params from a container.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, with the caller's component.
    return (ActivityUpdatePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_update_password.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework select the binding class before the cast.
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
