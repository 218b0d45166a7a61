/*
 * Declares the views of the activity_new_about layout and the AboutViewModel variable they bind
 * to. Every static factory resolves to ViewDataBinding.inflateInternal or bind with that one
 * layout id, and the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views and implements
 * the setter.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.AboutViewModel;

/**
 * <p>This class is responsible to inflate / bind for a particular layout.</p>
 */
public abstract class ActivityNewAboutBinding extends ViewDataBinding {

  /**
   * Holds the last model passed to setAboutViewModel in the subclass. It stays null until then,
   * and getAboutViewModel returns it as is.
   */
  @Bindable
  protected AboutViewModel mAboutViewModel;
  @NonNull
  public final ImageView imageBack;
  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;
  @NonNull
  public final TextView txtPrivacyPolicy;
  @NonNull
  public final TextView txtServiceAgreement;
  @NonNull
  public final TextView txtVersion;
  @NonNull
  public final TextView txtWeChatTitle;
  /**
   * The subclass passes the views already found in the inflated layout. Each argument must match
   * its parameter's position and type, because they are assigned straight to the final fields.
   */
  protected ActivityNewAboutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ImageView imageBack,
      @NonNull RelativeLayout relativeLayoutTitleBar, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtServiceAgreement, @NonNull TextView txtVersion,
      @NonNull TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.relativeLayoutTitleBar = relativeLayoutTitleBar;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtServiceAgreement = txtServiceAgreement;
        this.txtVersion = txtVersion;
        this.txtWeChatTitle = txtWeChatTitle;
  }
  /**
   * Implementations must store the model in mAboutViewModel and schedule a rebind so the views
   * pick it up.
   */
  public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);
  @Nullable
  public AboutViewModel getAboutViewModel() {
    return mAboutViewModel;
  }

  @NonNull
  public static ActivityNewAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // used only for layout parameters and may be null.
    return (ActivityNewAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return (ActivityNewAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_about, null, false, component);
  }

  @NonNull
  public static ActivityNewAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating one. The view is expected to be the
    // root of an activity_new_about layout.
    return (ActivityNewAboutBinding)bind(component, view, R.layout.activity_new_about);
  }
}
