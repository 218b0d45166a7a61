/*
 * Exposes typed references to the six views of the activity_historical_video layout: a back image,
 * a RecyclerView, a title bar, a SmartRefreshLayout, a title text and a plain View. It also
 * provides static factories. Inflate and bind overloads that lack a component argument supply
 * DataBindingUtil's default component and forward to the deprecated Object-taking overloads. Those
 * call ViewDataBinding with R.layout.activity_historical_video, and ViewDataBinding builds the
 * concrete subclass and feeds every view into the protected constructor.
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

/**
 * Abstract, so an instance always comes from inflate or bind rather than from direct construction.
 */
public abstract class ActivityHistoricalVideoBinding extends ViewDataBinding {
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
   * Declared as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order fixes how a subclass must pass the views. Each view is stored once in a
   * final field, and _localFieldCount goes on to ViewDataBinding.
   */
  protected ActivityHistoricalVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, RecyclerView recyclerView,
      RelativeLayout relativeLayoutTitleBar, SmartRefreshLayout smartRefresh,
      TextView txtWeChatTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtWeChatTitle = txtWeChatTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityHistoricalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root, which may be null, only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHistoricalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_historical_video with the given inflater and returns the binding
    // for the new root, cast to this type.
    return ViewDataBinding.<ActivityHistoricalVideoBinding>inflateInternal(inflater, R.layout.activity_historical_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoricalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHistoricalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attach are fixed to null and false, so the caller must place getRoot() into a
    // parent.
    return ViewDataBinding.<ActivityHistoricalVideoBinding>inflateInternal(inflater, R.layout.activity_historical_video, null, false, component);
  }

  public static ActivityHistoricalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHistoricalVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_historical_video layout, because the
    // layout id decides which binding class ViewDataBinding.bind builds before the cast.
    return (ActivityHistoricalVideoBinding)bind(component, view, R.layout.activity_historical_video);
  }
}
