/*
 * Abstract typed handle for the email-change layout, holding nine views as final fields. Among
 * them are the ClearEditText editContent, the Button txtSave and the LinearLayouts
 * linearMotifyEmail and linearEmailSussces. A concrete subclass finds and casts the views and
 * hands them to the protected constructor. The static inflate and bind methods get that subclass
 * from ViewDataBinding for R.layout.activity_modify_email, and the class declares no bindable
 * variable.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityModifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClearEditText editContent;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearEmailSussces;

  @NonNull
  public final LinearLayout linearMotifyEmail;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtDone;

  /**
   * Declared as a Button, not a plain TextView as the txt prefix might suggest.
   */
  @NonNull
  public final Button txtSave;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * The subclass must pass views in this exact order; the compiler cannot tell the three
   * LinearLayouts apart, so swapping them would go unnoticed.
   */
  protected ActivityModifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ClearEditText editContent, ImageView imageBack,
      LinearLayout linearEmailSussces, LinearLayout linearMotifyEmail,
      RelativeLayout relativeLayoutTitleBar, TextView txtDone, Button txtSave,
      TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editContent = editContent;
    this.imageBack = imageBack;
    this.linearEmailSussces = linearEmailSussces;
    this.linearMotifyEmail = linearMotifyEmail;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtDone = txtDone;
    this.txtSave = txtSave;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyEmailBinding>inflateInternal(inflater, R.layout.activity_modify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyEmailBinding>inflateInternal(inflater, R.layout.activity_modify_email, null, false, component);
  }

  public static ActivityModifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view inflated from activity_modify_email.
    return (ActivityModifyEmailBinding)bind(component, view, R.layout.activity_modify_email);
  }
}
