/*
 * Declares the typed binding for R.layout.fragment_portrait. It exposes that layout's views as
 * public final fields, among them a RecyclerView, a SmartRefreshLayout and a VenuePortraitInput,
 * and holds two bindable variables, a PortraitViewModel and a RoomInfo. A concrete subclass
 * implements both setters and applies their values to the views. Each inflate overload goes
 * through ViewDataBinding.inflateInternal with that layout. The bind overloads wrap a view that
 * already contains it, and any overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.ui.interactive.PortraitViewModel;
import com.velrevex.app.view.VenuePortraitInput;
import com.velrevex.sdk.bean.RoomInfo;

public abstract class FragmentPortraitBinding extends ViewDataBinding {
  /**
   * A plain TextView, not a Chronometer widget, so any elapsed-time text must be set by the
   * caller.
   */
  @NonNull
  public final TextView chronometer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameRenderer;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageEnlarge;

  @NonNull
  public final ImageView imageLiveStatus;

  @NonNull
  public final ImageView imageMessageTip;

  @NonNull
  public final ImageView imageNetWorkStats;

  /**
   * Typed as a TextView despite its image prefix, so callers set text on it rather than a
   * drawable.
   */
  @NonNull
  public final TextView imageQuit;

  @NonNull
  public final ImageView imageSwitchCamera;

  @NonNull
  public final LinearLayout linearDown;

  @NonNull
  public final LinearLayout linearNetWorkStats;

  @NonNull
  public final VenuePortraitInput linearOption;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final RelativeLayout relativeTitleBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtLiveStats;

  @NonNull
  public final TextView txtNetWorkStats;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final View viewLiveLine;

  @NonNull
  public final View viewStatus;

  /**
   * Both variables stay null until their setters run, and the getters return whatever was last
   * stored.
   */
  @Bindable
  protected PortraitViewModel mViewModel;

  @Bindable
  protected RoomInfo mRoomInfo;

  /**
   * The subclass passes views it has already found in the inflated tree; this constructor only
   * stores them, so each field keeps the same view for the binding's life.
   */
  protected FragmentPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chronometer, FrameLayout frameContainer, FrameLayout frameRenderer,
      ImageView imageDown, ImageView imageEnlarge, ImageView imageLiveStatus,
      ImageView imageMessageTip, ImageView imageNetWorkStats, TextView imageQuit,
      ImageView imageSwitchCamera, LinearLayout linearDown, LinearLayout linearNetWorkStats,
      VenuePortraitInput linearOption, RecyclerView recyclerViewMessage,
      RelativeLayout relativeTitleBar, LinearLayout rootView, SmartRefreshLayout smartRefresh,
      TextView tvTitle, TextView txtLiveStats, TextView txtNetWorkStats, TextView txtTips,
      View viewLiveLine, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.frameContainer = frameContainer;
    this.frameRenderer = frameRenderer;
    this.imageDown = imageDown;
    this.imageEnlarge = imageEnlarge;
    this.imageLiveStatus = imageLiveStatus;
    this.imageMessageTip = imageMessageTip;
    this.imageNetWorkStats = imageNetWorkStats;
    this.imageQuit = imageQuit;
    this.imageSwitchCamera = imageSwitchCamera;
    this.linearDown = linearDown;
    this.linearNetWorkStats = linearNetWorkStats;
    this.linearOption = linearOption;
    this.recyclerViewMessage = recyclerViewMessage;
    this.relativeTitleBar = relativeTitleBar;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
    this.txtLiveStats = txtLiveStats;
    this.txtNetWorkStats = txtNetWorkStats;
    this.txtTips = txtTips;
    this.viewLiveLine = viewLiveLine;
    this.viewStatus = viewStatus;
  }

  /**
   * Implementations store the model in mViewModel and update the views that depend on it; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable PortraitViewModel viewModel);

  @Nullable
  public PortraitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A second bindable variable kept apart from the view model; null is accepted.
   */
  public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);

  @Nullable
  public RoomInfo getRoomInfo() {
    return mRoomInfo;
  }

  @NonNull
  public static FragmentPortraitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so custom adapters come from whatever DataBindingUtil
    // has set as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortraitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree comes
    // back unattached.
    return ViewDataBinding.<FragmentPortraitBinding>inflateInternal(inflater, R.layout.fragment_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortraitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortraitBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentPortraitBinding>inflateInternal(inflater, R.layout.fragment_portrait, null, false, component);
  }

  public static FragmentPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_portrait, because the lookup is keyed
    // by that layout id.
    return (FragmentPortraitBinding)bind(component, view, R.layout.fragment_portrait);
  }
}
