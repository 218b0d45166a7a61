/*
 * Holds the twenty-two view references of the phone-number change layout, plus static factories
 * that inflate R.layout.activity_modify_phone or bind an existing view. Both factories go through
 * ViewDataBinding, which yields the generated subclass. The subclass builds the view array and
 * passes each view to the protected constructor, which assigns every final field once. No
 * view-model field is declared, so callers reach the screen only through these view fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;
import com.velrevex.app.view.VerificationCodeView;

public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModifyPhoneSave;

  /**
   * There are two Chronometer fields: the implementation fills this one from slot 20 and
   * chronometerVerificationCodeTwo from slot 10.
   */
  @NonNull
  public final Chronometer chronometerVerificationCode;

  @NonNull
  public final Chronometer chronometerVerificationCodeTwo;

  @NonNull
  public final ClearEditText editCodeOrPassword;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout lineModifyPhoneOneStep;

  @NonNull
  public final LinearLayout lineModifyPhoneThreeStep;

  @NonNull
  public final LinearLayout lineModifyPhoneTwoStep;

  @NonNull
  public final FrameLayout linearCode;

  @NonNull
  public final LinearLayout linearPWDBule;

  @NonNull
  public final FrameLayout linearPhone;

  @NonNull
  public final LinearLayout linearPhoneBule;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as Button; the implementation casts slot 6 to Button for it.
   */
  @NonNull
  public final Button txtModify;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPhoneNumberThree;

  @NonNull
  public final TextView txtPhoneNumberTwo;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Also a Button, filled from slot 11.
   */
  @NonNull
  public final Button verificationCode;

  /**
   * A custom view from the app's view package, filled from slot 9 (R.id.view_verification).
   */
  @NonNull
  public final VerificationCodeView viewVerification;

  protected ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnModifyPhoneSave, Chronometer chronometerVerificationCode,
      Chronometer chronometerVerificationCodeTwo, ClearEditText editCodeOrPassword,
      ClearEditText editPhoneNumber, ImageView imageBack, LinearLayout lineModifyPhoneOneStep,
      LinearLayout lineModifyPhoneThreeStep, LinearLayout lineModifyPhoneTwoStep,
      FrameLayout linearCode, LinearLayout linearPWDBule, FrameLayout linearPhone,
      LinearLayout linearPhoneBule, RelativeLayout relativeLayoutTitleBar, TextView textView3,
      Button txtModify, TextView txtPhoneNumber, TextView txtPhoneNumberThree,
      TextView txtPhoneNumberTwo, TextView txtWeChatTitle, Button verificationCode,
      VerificationCodeView viewVerification) {
    // The implementation passes 0, since it tracks no observable fields and its onFieldChange
    // always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order must match the casts in ActivityModifyPhoneBindingImpl. Swapping two views
    // of the same type would still compile but would point the fields at the wrong views.
    this.btnModifyPhoneSave = btnModifyPhoneSave;
    this.chronometerVerificationCode = chronometerVerificationCode;
    this.chronometerVerificationCodeTwo = chronometerVerificationCodeTwo;
    this.editCodeOrPassword = editCodeOrPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.imageBack = imageBack;
    this.lineModifyPhoneOneStep = lineModifyPhoneOneStep;
    this.lineModifyPhoneThreeStep = lineModifyPhoneThreeStep;
    this.lineModifyPhoneTwoStep = lineModifyPhoneTwoStep;
    this.linearCode = linearCode;
    this.linearPWDBule = linearPWDBule;
    this.linearPhone = linearPhone;
    this.linearPhoneBule = linearPhoneBule;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.textView3 = textView3;
    this.txtModify = txtModify;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneNumberThree = txtPhoneNumberThree;
    this.txtPhoneNumberTwo = txtPhoneNumberTwo;
    this.txtWeChatTitle = txtWeChatTitle;
    this.verificationCode = verificationCode;
    this.viewVerification = viewVerification;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, null, false, component);
  }

  public static ActivityModifyPhoneBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library returns for this layout id.
    return (ActivityModifyPhoneBinding)bind(component, view, R.layout.activity_modify_phone);
  }
}
