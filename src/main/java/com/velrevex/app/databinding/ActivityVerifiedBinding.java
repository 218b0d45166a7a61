package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.VerifiedViewModel;

/**
 * Exposes every view with an id as a public final field and holds the VerifiedViewModel variable
 * that the implementation pushes into those views.
 */
public abstract class ActivityVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RadioButton radioEnterpriseCertification;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPersonalAuthentication;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtWeChatTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Changed only through setVerifiedViewModel and may be null. The implementation then binds
   * default values: false, 0 and null listeners.
   */
  @Bindable
  protected VerifiedViewModel mVerifiedViewModel;

  /**
   * Fields are assigned once, from views found when the layout was mapped. The parameter order
   * must match the subclass's super call exactly, or views land in the wrong fields.
   */
  protected ActivityVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RadioButton radioEnterpriseCertification, RadioGroup radioGroup,
      RadioButton radioPersonalAuthentication, RelativeLayout relativeLayoutTitleBar,
      TextView txtWeChatTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.radioEnterpriseCertification = radioEnterpriseCertification;
    this.radioGroup = radioGroup;
    this.radioPersonalAuthentication = radioPersonalAuthentication;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtWeChatTitle = txtWeChatTitle;
    this.viewPager = viewPager;
  }

  @Nullable
  public VerifiedViewModel getVerifiedViewModel() {
    return mVerifiedViewModel;
  }

  /**
   * This method receives VerifiedViewModel as parameter for later class calls.
   * @param verifiedViewModel The VerifiedViewModel to link to this layout.
   */
  public abstract void setVerifiedViewModel(@Nullable VerifiedViewModel verifiedViewModel);

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The ActivityVerifiedBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because activity_verified is the layout whose binding class is this type.
    return (ActivityVerifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater as parameter for later view calls.
   * @param inflater The LayoutInflater for this view used to inflate the layout.
   * @param component The binding component to use.
   * @return The ActivityVerifiedBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root's layout parameters are not resolved
    // against a parent.
    return (ActivityVerifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verified, null, false, component);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated layout.
   * @param view The root view of a specific component.
   * @param component The binding component to use.
   * @return The ActivityVerifiedBinding that has a link to the view object.
   */
  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_verified layout, or the cast does not
    // hold.
    return (ActivityVerifiedBinding)bind(component, view, R.layout.activity_verified);
  }
}
