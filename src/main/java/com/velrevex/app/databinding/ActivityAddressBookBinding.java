/*
 * Holds typed references to the six id-bearing views of activity_address_book, including a
 * ClearEditText, a RecyclerView and a SmartRefreshLayout. It also provides the inflate and bind
 * factories that produce a binding for that layout. No layout variable is declared, so there is no
 * getter or setter and callers work with the view fields directly. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_address_book and casts the result
 * to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_address_book: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityAddressBookBinding extends ViewDataBinding {

  @NonNull
  public final ClearEditText editSerach;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * The subclass passes views it has already found in the inflated tree. Each is stored once and
   * never reassigned, since every field is final.
   */
  protected ActivityAddressBookBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull ClearEditText editSerach,
      @NonNull ImageView imageBack,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutTitleBar,
      @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSerach = editSerach;
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * Default-component overload. attachToRoot true adds the tree to root; false uses root only for
   * layout parameters.
   */
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is not attached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAddressBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from activity_address_book instead of inflating
   * a new one.
   */
  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed through to the runtime; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
