/*
 * Declares the view fields and view-model slot for the password-change screen, and the static ways
 * to create one. inflate builds the view tree from R.layout.activity_modify_password, and bind
 * wraps an already inflated view; both go through ViewDataBinding, which returns the generated
 * subclass. The protected constructor is the only place the twelve view references are assigned,
 * so they stay fixed for the binding's lifetime. setViewModel is left to the subclass, and
 * getViewModel just reads mViewModel.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.velrevex.app.ui.viewmodel.ModifyPasswordViewModel;
import com.velrevex.app.view.ClearEditText;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox checkConfirmPassword;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClearEditText editConfirmPassword;

  @NonNull
  public final ClearEditText editPassword;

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
  public final TextView txtPerfectInformation;

  @Bindable
  protected ModifyPasswordViewModel mViewModel;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep, CheckBox checkConfirmPassword, CheckBox checkPassword,
      ConstraintLayout container, ClearEditText editConfirmPassword, ClearEditText editPassword,
      ImageView imageBack, FrameLayout linearCode, LinearLayout linearCodeBule,
      FrameLayout linearPhone, LinearLayout linearPhoneBule, TextView txtPerfectInformation) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.checkConfirmPassword = checkConfirmPassword;
    this.checkPassword = checkPassword;
    this.container = container;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.imageBack = imageBack;
    this.linearCode = linearCode;
    this.linearCodeBule = linearCodeBule;
    this.linearPhone = linearPhone;
    this.linearPhoneBule = linearPhoneBule;
    this.txtPerfectInformation = txtPerfectInformation;
  }

  /**
   * Implemented by the generated subclass, whose setVariable also calls it for the view-model id.
   */
  public abstract void setViewModel(@Nullable ModifyPasswordViewModel viewModel);

  @Nullable
  public ModifyPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
