/*
 * Typed holder for the views of the activity_user_details layout, with each public final field
 * fixed once by the constructor. Callers get instances only through the static inflate and bind
 * methods. These route into ViewDataBinding and end in a concrete subclass that finds the views
 * and passes them to the protected constructor. Each overload without a component argument fetches
 * DataBindingUtil's default component and delegates to its component-taking counterpart, so each
 * operation has one real code path.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velrevex.app.R;

/**
 * Abstract, so only a subclass that has already located every view can construct it; this class
 * adds no binding logic beyond storing the views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityUserDetailsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView editPendencyVerificationRequest;

  @NonNull
  public final FrameLayout frameArea;

  @NonNull
  public final FrameLayout frameCompany;

  @NonNull
  public final FrameLayout frameEmail;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final View lineCompany;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineSex;

  @NonNull
  public final LinearLayout linearBottomBar;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearNOResult;

  @NonNull
  public final LinearLayout linearPendency;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RelativeLayout relativePendencyVerificationRequest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSendMessage;

  @NonNull
  public final TextView txtSex;

  /**
   * Arguments arrive in field order. A subclass must pass each view for its matching field,
   * because swapping two same-typed arguments, such as two TextViews, still compiles but binds the
   * wrong view.
   */
  protected ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout container, CoordinatorLayout coordinator,
      TextView editPendencyVerificationRequest, FrameLayout frameArea, FrameLayout frameCompany,
      FrameLayout frameEmail, ImageView imageAvater, ImageView imageBack, ImageView imageMore,
      View lineCompany, View lineEmail, View lineSex, LinearLayout linearBottomBar,
      LinearLayout linearDetails, LinearLayout linearNOResult, LinearLayout linearPendency,
      NestedScrollView nested, RelativeLayout relativePendencyVerificationRequest, Toolbar toolbar,
      TextView txtArea, TextView txtAvatar, TextView txtCompany, TextView txtEmail,
      TextView txtNickName, TextView txtPhoneNumber, TextView txtSendMessage, TextView txtSex) {
    // The observed local field count goes to ViewDataBinding, which sizes its per-field listener
    // storage from it before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.coordinator = coordinator;
    this.editPendencyVerificationRequest = editPendencyVerificationRequest;
    this.frameArea = frameArea;
    this.frameCompany = frameCompany;
    this.frameEmail = frameEmail;
    this.imageAvater = imageAvater;
    this.imageBack = imageBack;
    this.imageMore = imageMore;
    this.lineCompany = lineCompany;
    this.lineEmail = lineEmail;
    this.lineSex = lineSex;
    this.linearBottomBar = linearBottomBar;
    this.linearDetails = linearDetails;
    this.linearNOResult = linearNOResult;
    this.linearPendency = linearPendency;
    this.nested = nested;
    this.relativePendencyVerificationRequest = relativePendencyVerificationRequest;
    this.toolbar = toolbar;
    this.txtArea = txtArea;
    this.txtAvatar = txtAvatar;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
    this.txtNickName = txtNickName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSendMessage = txtSendMessage;
    this.txtSex = txtSex;
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree is added to root; with
   * false, root only supplies layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default one, and the parent-taking overload
   * without a component ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the activity_user_details resource, and the explicit type argument
    // types the result as this class.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment mean the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_details instead of inflating a new tree.
   */
  public static ActivityUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_user_details layout id, and the cast holds only when
    // view was inflated from that layout.
    return (ActivityUserDetailsBinding)bind(component, view, R.layout.activity_user_details);
  }
}
