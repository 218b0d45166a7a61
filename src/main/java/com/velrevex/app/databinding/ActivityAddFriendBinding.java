/*
 * Declares the typed view references and the view model slot for activity_add_friend, plus the
 * static factories that produce a binding for that layout. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_add_friend and casts the result
 * to this type. A subclass stores the view model through setAddFriendViewModel, and
 * getAddFriendViewModel reads it back.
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
import com.velrevex.app.ui.viewmodel.AddFriendViewModel;

/**
 * Generated binding for activity_add_friend: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityAddFriendBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtAddressBook;

  @NonNull
  public final TextView txtPhoneNumberSearch;

  @NonNull
  public final TextView txtWeChatTitle;

  @Bindable
  protected AddFriendViewModel mAddFriendViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches. The five view references
   * come from the subclass after it has found them in the inflated tree.
   */
  protected ActivityAddFriendBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ImageView imageBack,
      @NonNull RelativeLayout relativeLayoutTitleBar,
      @NonNull TextView txtAddressBook,
      @NonNull TextView txtPhoneNumberSearch,
      @NonNull TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtAddressBook = txtAddressBook;
    this.txtPhoneNumberSearch = txtPhoneNumberSearch;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * Implementations register the model for change tracking, store it in mAddFriendViewModel and
   * schedule a rebind. The annotation allows null.
   */
  public abstract void setAddFriendViewModel(@Nullable AddFriendViewModel addFriendViewModel);

  @Nullable
  public AddFriendViewModel getAddFriendViewModel() {
    return mAddFriendViewModel;
  }

  /**
   * This overload uses the default binding component. With attachToRoot true the inflated tree is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the overload above delegates to.
   */
  @Deprecated
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAddFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_add_friend instead of inflating a new one.
   */
  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFriendBinding)bind(component, view, R.layout.activity_add_friend);
  }
}
