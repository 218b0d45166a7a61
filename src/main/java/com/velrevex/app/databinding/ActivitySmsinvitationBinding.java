/*
 * Gives typed, non-null access to the five views of activity_smsinvitation: the root LinearLayout,
 * a RelativeLayout, a ClearEditText, an EditText and a Button. The layout has no variable, so
 * there is no view model accessor or @Bindable field. The static inflate and bind overloads fetch
 * DataBindingUtil's default component when none is given, forward to ViewDataBinding and cast the
 * result to this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_smsinvitation: one field per view with an id, in alphabetical order.
 */
public abstract class ActivitySmsinvitationBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText txtMessage;

  /**
   * Views are kept as passed; container is the layout root, which the concrete binding takes from
   * slot 0.
   */
  protected ActivitySmsinvitationBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull Button btnSend,
      @NonNull LinearLayout container,
      @NonNull ClearEditText editPhoneNumber,
      @NonNull RelativeLayout relativeLayout,
      @NonNull EditText txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.container = container;
    this.editPhoneNumber = editPhoneNumber;
    this.relativeLayout = relativeLayout;
    this.txtMessage = txtMessage;
  }

  /**
   * Inflates under root; when attachToRoot is false the caller must add the view itself.
   */
  @NonNull
  public static ActivitySmsinvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsinvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding inflateInternal returns for activity_smsinvitation is cast to this type.
    return (ActivitySmsinvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_smsinvitation, root, attachToRoot, component);
  }

  /**
   * No parent is used, so no container layout params reach the root view.
   */
  @NonNull
  public static ActivitySmsinvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsinvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, matching the one-argument overload.
    return (ActivitySmsinvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_smsinvitation, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from activity_smsinvitation.
   */
  @NonNull
  public static ActivitySmsinvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsinvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework choose the binding class before the cast.
    return (ActivitySmsinvitationBinding)bind(component, view, R.layout.activity_smsinvitation);
  }
}
