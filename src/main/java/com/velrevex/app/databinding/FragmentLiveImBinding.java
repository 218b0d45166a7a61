/*
 * Declares typed references to the message layout's views, plus one bindable view model left to a
 * subclass to set. The views are a container, a tip icon, a landscape input bar, a message list, a
 * root row, a refresh container and a tip text. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velrevex.app.ui.interactive.LiveIMViewModel;
import com.velrevex.app.view.VenueLandscapeInput;

public abstract class FragmentLiveImBinding
  extends ViewDataBinding
{
  @NonNull
  public final RelativeLayout frameContainer;
  @NonNull
  public final ImageView imageMessageTip;
  @NonNull
  public final VenueLandscapeInput linearLandscapeOption;
  @NonNull
  public final RecyclerView recyclerViewMessage;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final SmartRefreshLayout smartRefresh;
  @NonNull
  public final TextView txtTips;
  /**
   * Returned by getViewModel. It is null until assigned, which is why the getter is marked
   * Nullable.
   */
  @Bindable
  protected LiveIMViewModel mViewModel;
  
  protected FragmentLiveImBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout frameContainer, ImageView imageMessageTip, VenueLandscapeInput linearLandscapeOption, RecyclerView recyclerViewMessage, LinearLayout rootView, SmartRefreshLayout smartRefresh, TextView txtTips)
  {
    // localFieldCount is passed to the base class, which sizes its storage for observed fields
    // from it.
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.imageMessageTip = imageMessageTip;
    this.linearLandscapeOption = linearLandscapeOption;
    this.recyclerViewMessage = recyclerViewMessage;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.txtTips = txtTips;
  }
  
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Uses no parent, does not attach, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Inflates R.layout.fragment_live_im, into root when attachToRoot is true, and casts the
    // binding created for it to this type.
    return (FragmentLiveImBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_im, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (FragmentLiveImBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_im, null, false, component);
  }
  
  public static FragmentLiveImBinding bind(@NonNull View view)
  {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentLiveImBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The component is forwarded unchanged with this layout id.
    return (FragmentLiveImBinding)bind(component, view, R.layout.fragment_live_im);
  }
  
  @Nullable
  public LiveIMViewModel getViewModel()
  {
    return this.mViewModel;
  }
  
  /**
   * Abstract, so each subclass supplies how a new view model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable LiveIMViewModel viewModel);
}
