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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel;

/**
 * Exposes every view with an id as a public final field. The variable is named viewModel, so its
 * accessors are getViewModel and setViewModel.
 */
public abstract class ActivityVerifiedDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearEnterprise;

  @NonNull
  public final LinearLayout linearPersonal;

  @NonNull
  public final LinearLayout linearVerifiedSussces;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Changed only through setViewModel and may be null, as the getter's annotation allows.
   */
  @Bindable
  protected VerifiedDetailsViewModel mViewModel;

  /**
   * Fields are assigned once, from views found when the layout was mapped. The parameter order
   * must match the subclass's super call exactly, or views land in the wrong fields.
   */
  protected ActivityVerifiedDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ImageView imageBack,
      LinearLayout linearEnterprise, LinearLayout linearPersonal,
      LinearLayout linearVerifiedSussces, RelativeLayout relativeLayoutTitleBar,
      TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageBack = imageBack;
    this.linearEnterprise = linearEnterprise;
    this.linearPersonal = linearPersonal;
    this.linearVerifiedSussces = linearVerifiedSussces;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @Nullable
  public VerifiedDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This method receives VerifiedDetailsViewModel as parameter for later class calls.
   * @param viewModel The VerifiedDetailsViewModel to link to this layout.
   */
  public abstract void setViewModel(@Nullable VerifiedDetailsViewModel viewModel);

  @NonNull
  public static ActivityVerifiedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater as parameter for later view calls.
   * @param inflater The LayoutInflater for this view used to inflate the layout.
   * @param root The parent view of the inflated layout, may be null.
   * @param attachToRoot Needs to be true when the inflated layout receives a parent view to link.
   * @param component The binding component to use.
   * @return The ActivityVerifiedDetailsBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because activity_verified_details is the layout whose binding class is this
    // type.
    return (ActivityVerifiedDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verified_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifiedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater as parameter for later view calls.
   * @param inflater The LayoutInflater for this view used to inflate the layout.
   * @param component The binding component to use.
   * @return The ActivityVerifiedDetailsBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root's layout parameters are not resolved
    // against a parent.
    return (ActivityVerifiedDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verified_details, null, false, component);
  }

  @NonNull
  public static ActivityVerifiedDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated layout.
   * @param view The root view of a specific component.
   * @param component The binding component to use.
   * @return The ActivityVerifiedDetailsBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_verified_details layout, or the cast does
    // not hold.
    return (ActivityVerifiedDetailsBinding)bind(component, view, R.layout.activity_verified_details);
  }
}
