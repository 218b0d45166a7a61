/*
 * Declares the typed binding for the personal authentication layout. It exposes the layout's
 * checkVerfied box and holds the bound PersonalAuthenticationViewModel, while a concrete subclass
 * supplies setViewModel and the view updates. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_personal_authentication. The bind
 * overloads attach to a view that already holds that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel;

public abstract class FragmentPersonalAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkVerfied;

  /**
   * Stays null until setViewModel runs; getViewModel hands back whatever was last stored here.
   */
  @Bindable
  protected PersonalAuthenticationViewModel mViewModel;

  /**
   * Only the checkbox arrives as a typed view; the local field count tells the base class how many
   * observable objects a subclass may register.
   */
  protected FragmentPersonalAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkVerfied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVerfied = checkVerfied;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted and
   * clears what the views show.
   */
  public abstract void setViewModel(@Nullable PersonalAuthenticationViewModel viewModel);

  @Nullable
  public PersonalAuthenticationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalAuthenticationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalAuthenticationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree comes
    // back unattached.
    return ViewDataBinding.<FragmentPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_personal_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalAuthenticationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalAuthenticationBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentPersonalAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_personal_authentication, null, false, component);
  }

  public static FragmentPersonalAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_personal_authentication, because the
    // lookup is keyed by that layout id.
    return (FragmentPersonalAuthenticationBinding)bind(component, view, R.layout.fragment_personal_authentication);
  }
}
