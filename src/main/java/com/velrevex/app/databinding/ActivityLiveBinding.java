/*
 * Declares the typed view fields and factory methods for the live screen's layout, activity_live,
 * including two WebRTC SurfaceViewRenderer views and several stats TextViews. The inflate
 * overloads inflate that layout, and the bind overloads map a view that is already inflated, both
 * through ViewDataBinding. The protected constructor takes every view from a subclass that also
 * implements setViewModel, while getViewModel only reads the stored LiveViewModel.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.interactive.LiveViewModel;

import org.webrtc.SurfaceViewRenderer;

/**
 * Abstract, with every field final and assigned once, so views cannot be swapped after
 * construction.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLog;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLocation;

  @NonNull
  public final FrameLayout frameReconnectLoading;

  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final ImageView imageCountDown;

  @NonNull
  public final ImageView imageCountDownStartOrStopLive;

  @NonNull
  public final LinearLayout linearCheckNetWork;

  @NonNull
  public final LinearLayout linearLog;

  @NonNull
  public final LinearLayout linearReconnectLoading;

  @NonNull
  public final FrameLayout liveContainer;

  /**
   * localVideoRenderer and remoteVideoRenderer are org.webrtc SurfaceViewRenderer views; a
   * SurfaceViewRenderer shows frames only after it has been initialized with an EGL context.
   */
  @NonNull
  public final SurfaceViewRenderer localVideoRenderer;

  @NonNull
  public final SurfaceViewRenderer remoteVideoRenderer;

  /**
   * txtARStats through txtVSStats are plain TextViews; this class sets none of their text.
   */
  @NonNull
  public final TextView txtARStats;

  @NonNull
  public final TextView txtASStats;

  @NonNull
  public final TextView txtCheckNetwork;

  @NonNull
  public final TextView txtExitRoom;

  @NonNull
  public final TextView txtLiveMessage;

  @NonNull
  public final TextView txtSCVSStats;

  @NonNull
  public final TextView txtVRStats;

  @NonNull
  public final TextView txtVSStats;

  /**
   * Typed as a plain View, not as a widget.
   */
  @NonNull
  public final View viewTouchBlocking;

  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * Called by the subclass with views cast from its mapped array; _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLog, FrameLayout frameLayout2, FrameLayout frameLocation,
      FrameLayout frameReconnectLoading, ConstraintLayout fullscreenContent,
      ImageView imageCountDown, ImageView imageCountDownStartOrStopLive,
      LinearLayout linearCheckNetWork, LinearLayout linearLog, LinearLayout linearReconnectLoading,
      FrameLayout liveContainer, SurfaceViewRenderer localVideoRenderer,
      SurfaceViewRenderer remoteVideoRenderer, TextView txtARStats, TextView txtASStats,
      TextView txtCheckNetwork, TextView txtExitRoom, TextView txtLiveMessage,
      TextView txtSCVSStats, TextView txtVRStats, TextView txtVSStats, View viewTouchBlocking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLog = btnLog;
    this.frameLayout2 = frameLayout2;
    this.frameLocation = frameLocation;
    this.frameReconnectLoading = frameReconnectLoading;
    this.fullscreenContent = fullscreenContent;
    this.imageCountDown = imageCountDown;
    this.imageCountDownStartOrStopLive = imageCountDownStartOrStopLive;
    this.linearCheckNetWork = linearCheckNetWork;
    this.linearLog = linearLog;
    this.linearReconnectLoading = linearReconnectLoading;
    this.liveContainer = liveContainer;
    this.localVideoRenderer = localVideoRenderer;
    this.remoteVideoRenderer = remoteVideoRenderer;
    this.txtARStats = txtARStats;
    this.txtASStats = txtASStats;
    this.txtCheckNetwork = txtCheckNetwork;
    this.txtExitRoom = txtExitRoom;
    this.txtLiveMessage = txtLiveMessage;
    this.txtSCVSStats = txtSCVSStats;
    this.txtVRStats = txtVRStats;
    this.txtVSStats = txtVSStats;
    this.viewTouchBlocking = viewTouchBlocking;
  }

  /**
   * Implemented by the subclass, which decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable LiveViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public LiveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, so any component set through DataBindingUtil applies.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_live into parent, attaching it only when attachToParent is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from activity_live.
   */
  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_live, the layout id whose binding
    // ViewDataBinding.bind looks up.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
