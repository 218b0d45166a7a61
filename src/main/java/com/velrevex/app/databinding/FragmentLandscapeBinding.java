/*
 * Declares the typed view references and two bindable variables, a room record and a landscape
 * view model, for the landscape layout. The variable setters are left to a subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The cast on each result relies on that layout id
 * producing a binding of this type.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.interactive.LandscapeViewModel;
import com.velrevex.sdk.bean.RoomInfo;

public abstract class FragmentLandscapeBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView btnShrink;
  @NonNull
  public final TextView chronometer;
  @NonNull
  public final FrameLayout frameAttendee;
  @NonNull
  public final ImageView imageCamera;
  @NonNull
  public final ImageView imageDown;
  @NonNull
  public final ImageView imageLiveStatus;
  @NonNull
  public final ImageView imageMic;
  @NonNull
  public final ImageButton imageMute;
  @NonNull
  public final ImageView imageNetWorkStats;
  @NonNull
  public final TextView imageQuit;
  @NonNull
  public final ImageButton imageSwitchCamera;
  @NonNull
  public final ImageView imageSwitchLayout;
  @NonNull
  public final LinearLayout linearCamera;
  @NonNull
  public final LinearLayout linearDown;
  @NonNull
  public final LinearLayout linearMessage;
  @NonNull
  public final LinearLayout linearMic;
  @NonNull
  public final LinearLayout linearMore;
  @NonNull
  public final LinearLayout linearNetWorkStats;
  @NonNull
  public final LinearLayout linearShare;
  @NonNull
  public final Button liveButton;
  @NonNull
  public final ImageView message;
  @NonNull
  public final ImageView more;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView screen;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView txtLiveStats;
  @NonNull
  public final TextView txtMic;
  @NonNull
  public final TextView txtNetWorkStats;
  @NonNull
  public final TextView txtShare;
  @NonNull
  public final LinearLayout viewBottonBar;
  @NonNull
  public final View viewLiveLine;
  @NonNull
  public final RelativeLayout viewTopBar;
  /**
   * Returned by getRoomInfo. It is null until assigned, which is why the getter is marked
   * Nullable; being protected, it can be assigned by subclasses and by classes in this package.
   */
  @Bindable
  protected RoomInfo mRoomInfo;
  /**
   * Returned by getViewModel. It follows the same rules as mRoomInfo: null until assigned, and
   * assignable by subclasses and package classes.
   */
  @Bindable
  protected LandscapeViewModel mViewModel;
  
  /**
   * Takes every view already resolved by the subclass, in alphabetical order of field name, and
   * only stores them; it does no lookup itself.
   */
  protected FragmentLandscapeBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnShrink, TextView chronometer, FrameLayout frameAttendee, ImageView imageCamera, ImageView imageDown, ImageView imageLiveStatus, ImageView imageMic, ImageButton imageMute, ImageView imageNetWorkStats, TextView imageQuit, ImageButton imageSwitchCamera, ImageView imageSwitchLayout, LinearLayout linearCamera, LinearLayout linearDown, LinearLayout linearMessage, LinearLayout linearMic, LinearLayout linearMore, LinearLayout linearNetWorkStats, LinearLayout linearShare, Button liveButton, ImageView message, ImageView more, ConstraintLayout rootView, ImageView screen, TextView tvTitle, TextView txtLiveStats, TextView txtMic, TextView txtNetWorkStats, TextView txtShare, LinearLayout viewBottonBar, View viewLiveLine, RelativeLayout viewTopBar)
  {
    // localFieldCount tells the base class how many observable fields the subclass watches, and
    // the base class sizes its listener storage from it.
    super(bindingComponent, root, localFieldCount);
    this.btnShrink = btnShrink;
    this.chronometer = chronometer;
    this.frameAttendee = frameAttendee;
    this.imageCamera = imageCamera;
    this.imageDown = imageDown;
    this.imageLiveStatus = imageLiveStatus;
    this.imageMic = imageMic;
    this.imageMute = imageMute;
    this.imageNetWorkStats = imageNetWorkStats;
    this.imageQuit = imageQuit;
    this.imageSwitchCamera = imageSwitchCamera;
    this.imageSwitchLayout = imageSwitchLayout;
    this.linearCamera = linearCamera;
    this.linearDown = linearDown;
    this.linearMessage = linearMessage;
    this.linearMic = linearMic;
    this.linearMore = linearMore;
    this.linearNetWorkStats = linearNetWorkStats;
    this.linearShare = linearShare;
    this.liveButton = liveButton;
    this.message = message;
    this.more = more;
    this.rootView = rootView;
    this.screen = screen;
    this.tvTitle = tvTitle;
    this.txtLiveStats = txtLiveStats;
    this.txtMic = txtMic;
    this.txtNetWorkStats = txtNetWorkStats;
    this.txtShare = txtShare;
    this.viewBottonBar = viewBottonBar;
    this.viewLiveLine = viewLiveLine;
    this.viewTopBar = viewTopBar;
  }
  
  @NonNull
  public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Forwards the caller's parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // inflateInternal inflates R.layout.fragment_landscape, into root when attachToRoot is true,
    // and returns the binding created for the result, which is cast here to this type.
    return (FragmentLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landscape, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static FragmentLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Same as the overload above, but with no parent and no attaching.
    return (FragmentLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_landscape, null, false, component);
  }
  
  public static FragmentLandscapeBinding bind(@NonNull View view)
  {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentLandscapeBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Passes the component through unchanged together with this layout id.
    return (FragmentLandscapeBinding)bind(component, view, R.layout.fragment_landscape);
  }
  
  @Nullable
  public RoomInfo getRoomInfo()
  {
    return this.mRoomInfo;
  }
  
  @Nullable
  public LandscapeViewModel getViewModel()
  {
    return this.mViewModel;
  }
  
  /**
   * Abstract, so each subclass supplies how a new room record is stored and applied.
   */
  public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);
  
  /**
   * Abstract in the same way, for the view model.
   */
  public abstract void setViewModel(@Nullable LandscapeViewModel viewModel);
}
