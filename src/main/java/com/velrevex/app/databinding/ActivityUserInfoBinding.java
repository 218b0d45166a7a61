/*
 * Typed holder for the views of the activity_user_info layout: a back frame and image, an avatar
 * image and text, and row containers with title and value text views for address, company, email,
 * phone, sex and nickname. Callers get instances only from the static inflate and bind methods.
 * These run through ViewDataBinding into a subclass that finds the views and calls the protected
 * constructor. Each overload without a component fetches DataBindingUtil's default one and
 * delegates to its component-taking counterpart.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Abstract, so only a subclass that has located all 24 views can build it.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityUserInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageIconRight;

  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final RelativeLayout relativeCompany;

  @NonNull
  public final RelativeLayout relativeEmail;

  @NonNull
  public final RelativeLayout relativeIcon;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final RelativeLayout relativePhoneNumber;

  @NonNull
  public final RelativeLayout relativeSex;

  @NonNull
  public final RelativeLayout relativetNickName;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCompanyTitle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtNickNameTitle;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Parameters follow field order. Eight RelativeLayouts and twelve TextViews share types, so
   * passing two of them in swapped positions compiles and binds the wrong view.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBack, ImageView imageAvatar, ImageView imageBack, ImageView imageIconRight,
      RelativeLayout relativeAddress, RelativeLayout relativeCompany, RelativeLayout relativeEmail,
      RelativeLayout relativeIcon, RelativeLayout relativeLayoutTitleBar,
      RelativeLayout relativePhoneNumber, RelativeLayout relativeSex,
      RelativeLayout relativetNickName, TextView txtAddress, TextView txtAvatar,
      TextView txtCompany, TextView txtCompanyTitle, TextView txtEmail, TextView txtEmailTitle,
      TextView txtLocation, TextView txtNickName, TextView txtNickNameTitle, TextView txtPhoneNumber,
      TextView txtSex, TextView txtWeChatTitle) {
    // The observed local field count is handed to ViewDataBinding, which sizes its per-field
    // listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBack = frameBack;
    this.imageAvatar = imageAvatar;
    this.imageBack = imageBack;
    this.imageIconRight = imageIconRight;
    this.relativeAddress = relativeAddress;
    this.relativeCompany = relativeCompany;
    this.relativeEmail = relativeEmail;
    this.relativeIcon = relativeIcon;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.relativePhoneNumber = relativePhoneNumber;
    this.relativeSex = relativeSex;
    this.relativetNickName = relativetNickName;
    this.txtAddress = txtAddress;
    this.txtAvatar = txtAvatar;
    this.txtCompany = txtCompany;
    this.txtCompanyTitle = txtCompanyTitle;
    this.txtEmail = txtEmail;
    this.txtEmailTitle = txtEmailTitle;
    this.txtLocation = txtLocation;
    this.txtNickName = txtNickName;
    this.txtNickNameTitle = txtNickNameTitle;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSex = txtSex;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * When root is non-null and attachToRoot is true, the new tree is added to root; with false,
   * root only lends layout parameters.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_user_info through ViewDataBinding with the given component and types the
    // result through the explicit type argument.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new tree; view must come from
   * activity_user_info.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_user_info layout id, and the cast relies on the binding
    // found matching that layout.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
