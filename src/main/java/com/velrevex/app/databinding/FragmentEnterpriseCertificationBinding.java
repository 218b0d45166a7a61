/*
 * Declares the data-binding base for the fragment_enterprise_certification layout. It exposes the
 * checkbox view and a bindable view model field, while a subclass supplies setViewModel and the
 * actual binding work. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or the inherited bind, together with this layout id. Overloads
 * without a component fill in DataBindingUtil's default one. Which concrete subclass is
 * instantiated is decided by the data-binding library from the layout, not by these methods.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel;

public abstract class FragmentEnterpriseCertificationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkVerfied;

  /**
   * Protected so the subclass's setViewModel can store the model; stays null until a model is set,
   * and getViewModel then returns null.
   */
  @Bindable
  protected EnterpriseCertificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves for this binding;
   * the implementing subclass passes 1 for its single view model slot.
   */
  protected FragmentEnterpriseCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkVerfied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVerfied = checkVerfied;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it; passing null clears what the views show.
   */
  public abstract void setViewModel(@Nullable EnterpriseCertificationViewModel viewModel);

  @Nullable
  public EnterpriseCertificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was set globally;
    // the four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the view-binding classes here, attachToRoot is forwarded to the library, which
    // performs the attach itself when it is true.
    return ViewDataBinding.<FragmentEnterpriseCertificationBinding>inflateInternal(inflater, R.layout.fragment_enterprise_certification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEnterpriseCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentEnterpriseCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses a null root and no attach, so the caller owns placing the returned root in a hierarchy.
    return ViewDataBinding.<FragmentEnterpriseCertificationBinding>inflateInternal(inflater, R.layout.fragment_enterprise_certification, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEnterpriseCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentEnterpriseCertificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind looks the binding up by this layout id; the cast holds only if the view
    // really was inflated from fragment_enterprise_certification.
    return (FragmentEnterpriseCertificationBinding)bind(bindingComponent, view, R.layout.fragment_enterprise_certification);
  }
}
