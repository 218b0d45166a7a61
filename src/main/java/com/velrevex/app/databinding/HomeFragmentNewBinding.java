/*
 * Gives typed handles to the views of the home_fragment_new layout, along with the static entry
 * points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Each bind overload ends in ViewDataBinding.bind, so callers receive a concrete
 * subclass whose constructor supplies every view reference. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which take the component as a
 * plain Object. All view fields are final and set once in the constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.recylerview.widget.MyRecyclerView;

/**
 * Abstract, so only a subclass that locates the views in an inflated tree can build it. Callers
 * hold this type and read the public fields directly.
 */
public abstract class HomeFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout framePlaceholder;

  @NonNull
  public final FrameLayout frameSmarlBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCreateRoom;

  @NonNull
  public final ImageView imageJoin;

  @NonNull
  public final ImageView imageSmarlAvatar;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearCreateRoom;

  @NonNull
  public final LinearLayout linearJoin;

  @NonNull
  public final LinearLayout linearNetWorkError;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBarSmall;

  @NonNull
  public final TextView txtAddStroke;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtCreateRoom;

  @NonNull
  public final ImageView txtCreateRoomSmall;

  @NonNull
  public final TextView txtJoinRoom;

  @NonNull
  public final ImageView txtJoinRoomSmall;

  @NonNull
  public final TextView txtLoad;

  @NonNull
  public final TextView txtNetWorkError;

  @NonNull
  public final TextView txtSmarlAvatar;

  @NonNull
  public final TextView txtSmarlNetWorkError;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final FrameLayout userHeadContainer;

  @NonNull
  public final View viewStatus1;

  @NonNull
  public final View viewStatus2;

  /**
   * Takes the views by position, in alphabetical field order. A subclass that swaps two arguments
   * of the same type, such as two FrameLayouts, still compiles but binds the wrong views.
   */
  protected HomeFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout frameBack, FrameLayout framePlaceholder,
      FrameLayout frameSmarlBack, ImageView imageAvatar, ImageView imageCreateRoom,
      ImageView imageJoin, ImageView imageSmarlAvatar, LinearLayout linearContent,
      LinearLayout linearCreateRoom, LinearLayout linearJoin, LinearLayout linearNetWorkError,
      LinearLayout placeholder, MyRecyclerView recyclerView, LinearLayout relativeLayout,
      SmartRefreshLayout smartRefresh, TextView textView8, Toolbar toolbar,
      LinearLayout topBarSmall, TextView txtAddStroke, TextView txtAvatar, TextView txtCreateRoom,
      ImageView txtCreateRoomSmall, TextView txtJoinRoom, ImageView txtJoinRoomSmall,
      TextView txtLoad, TextView txtNetWorkError, TextView txtSmarlAvatar,
      TextView txtSmarlNetWorkError, TextView txtTip, FrameLayout userHeadContainer, View viewStatus1,
      View viewStatus2) {
    // The base class keeps the root and the count of observable local fields; Java requires this
    // call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.frameBack = frameBack;
    this.framePlaceholder = framePlaceholder;
    this.frameSmarlBack = frameSmarlBack;
    this.imageAvatar = imageAvatar;
    this.imageCreateRoom = imageCreateRoom;
    this.imageJoin = imageJoin;
    this.imageSmarlAvatar = imageSmarlAvatar;
    this.linearContent = linearContent;
    this.linearCreateRoom = linearCreateRoom;
    this.linearJoin = linearJoin;
    this.linearNetWorkError = linearNetWorkError;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.smartRefresh = smartRefresh;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.topBarSmall = topBarSmall;
    this.txtAddStroke = txtAddStroke;
    this.txtAvatar = txtAvatar;
    this.txtCreateRoom = txtCreateRoom;
    this.txtCreateRoomSmall = txtCreateRoomSmall;
    this.txtJoinRoom = txtJoinRoom;
    this.txtJoinRoomSmall = txtJoinRoomSmall;
    this.txtLoad = txtLoad;
    this.txtNetWorkError = txtNetWorkError;
    this.txtSmarlAvatar = txtSmarlAvatar;
    this.txtSmarlNetWorkError = txtSmarlNetWorkError;
    this.txtTip = txtTip;
    this.userHeadContainer = userHeadContainer;
    this.viewStatus1 = viewStatus1;
    this.viewStatus2 = viewStatus2;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. You may cast to DataBindingComponent or set null.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment_new through the data binding library and
    // returns it as this type. The @Nullable marks that a null component is accepted.
    return ViewDataBinding.<HomeFragmentNewBinding>inflateInternal(inflater, R.layout.home_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. You may cast to DataBindingComponent or set null.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the returned view has no parent and no parent-derived
    // layout parameters, so the caller must place it in a container.
    return ViewDataBinding.<HomeFragmentNewBinding>inflateInternal(inflater, R.layout.home_fragment_new, null, false, component);
  }

  /**
   * Expects the root of a view tree already inflated from home_fragment_new, bound with the
   * default component.
   */
  public static HomeFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. You may cast to DataBindingComponent or set null.
   */
  @Deprecated
  public static HomeFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding class; the cast assumes the
    // result belongs to this layout.
    return (HomeFragmentNewBinding)bind(component, view, R.layout.home_fragment_new);
  }
}
